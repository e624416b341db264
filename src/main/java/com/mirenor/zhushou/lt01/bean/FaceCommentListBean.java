/*
 * Holds a comment-list reply in three layers: an outer code and message, a response with paging
 * and error fields, and a record of the request. Each ResultBean is one comment with its author,
 * optional reply target, age and gender.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class FaceCommentListBean {

    public int code;
    /**
     * message, relatedName, errorMessage, replyCotent and requestData are declared as Object.
     * Their runtime type must be checked before any cast.
     */
    public Object message;
    public ResponseBean response;
    public RequestBean request;

    public static class ResponseBean {

        /**
         * The response has its own code, separate from the outer code. The two are read
         * independently.
         */
        public int code;
        public int totalCount;
        public Object relatedName;
        public int pageSize;
        public Object errorMessage;
        public Object message;
        public int errorCode;
        public int page;
        public int relatedId;
        public List<ResultBean> result;

        public static class ResultBean {

            public int replyMemberId;
            public String createTime;
            public boolean isMatchmaker;
            public int replyId;
            public String memberName;
            public int memberId;
            public Object replyCotent;
            public int trendId;
            public int id;
            public int age;
            public String avatar;
            public String replyMemberName;
            public String content;
            public int gender;
            public int type;
        }
    }

    public static class RequestBean {

        public String requestUrl;
        public String requestType;
        public String requestHeaders;
        public Object requestData;
    }
}

/*
 * Holds a paged response whose result list has one summary per article: title, summary, photo,
 * author and counters.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class FaceNewsListBean {

    public ResponseBean response;
    public static class ResponseBean {

        public int code;
        public int totalCount;
        public Object relatedName;
        public int pageSize;
        public Object errorMessage;
        public Object message;
        public int errorCode;
        public int page;
        /**
         * relatedId is an int here.
         */
        public int relatedId;
        public List<ResultBean> result;
        public static class ResultBean {

            public String summary;
            /**
             * likeNumber, visitNumber and commentNumber are ints here, while
             * FaceGuangChangListBean stores the same kind of counters as strings.
             */
            public int likeNumber;
            public boolean isComment;
            public String nickname;
            public String createTime;
            public int id;
            public String title;
            public int visitNumber;
            public String avatar;
            public boolean isLike;
            public int commentNumber;
            public String photo;
        }
    }
}

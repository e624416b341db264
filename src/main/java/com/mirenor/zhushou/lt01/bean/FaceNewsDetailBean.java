/*
 * Holds a detail reply with an outer code and message, a response wrapping a single result object,
 * and a record of the request. The result holds title, summary, photo, voice fields, counters,
 * share info, release time and an ordered list of content blocks.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class FaceNewsDetailBean {

    public int code;
    public ResponseBean response;
    public RequestBean request;
    public Object message;

    public static class ResponseBean {

        public int code;
        public Object relatedName;
        public Object errorMessage;
        public Object message;
        public Object relatedId;
        /**
         * Here result is a single object, where the list beans hold a list of results.
         */
        public ResultBean result;

        public static class ResultBean {

            public boolean isComment;
            public String nickname;
            public int id;
            public String title;
            public String summary;
            public String photo;
            public String voice;
            public String voicePoster;
            public String voiceName;
            /**
             * voiceDuration is an int, beside the voice URL, poster, name and author strings.
             */
            public int voiceDuration;
            public String avatar;
            public String voiceAuthor;
            public int visitNumber;
            public boolean isLike;
            /**
             * likeCount and likeNumber are separate int fields. No code here keeps them equal.
             */
            public int likeCount;
            public int commentNumber;
            public int likeNumber;
            /**
             * Holds the url, title, thumb and description used for sharing.
             */
            public ShareInfoBean shareInfo;
            public String releaseTime;
            public List<ContentBean> content;

            public static class ShareInfoBean {

                public String url;
                public String title;
                public String thumb;
                public String description;
            }

            /**
             * One content block. The type string tells how to read content, and width and height
             * are ints.
             */
            public static class ContentBean {

                public String type;
                public String content;
                public int width;
                public int height;
            }
        }
    }

    /**
     * requestData is an Object. The other request fields are strings.
     */
    public static class RequestBean {

        public String requestUrl;
        public Object requestData;
        public String requestType;
        public String requestHeaders;
    }
}

/*
 * Parsed detail of one post: data.postDetail carries the HTML body and its comments, each with the
 * commenter's avatar address and name.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

/**
 * One post (news, guide or review). content is HTML; comments can be empty.
 */
public class ShiGameNewsDetailBean {

    public DataBean data;

    public static class DataBean {
        /**
         * The whole post sits one level down, under data.postDetail.
         */
        public PostDetailBean postDetail;

        public static class PostDetailBean {
            public String content;
            public List<CommentsBean> comments;

            public static class CommentsBean {
                public String content;
                public UserBean user;

                public static class UserBean {
                    public String avatarUrl;
                    public String name;
                }
            }
        }
    }
}

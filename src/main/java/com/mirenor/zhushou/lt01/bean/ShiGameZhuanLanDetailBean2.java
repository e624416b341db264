package com.mirenor.zhushou.lt01.bean;

import java.util.List;

/**
 * One column topic: content is HTML, hot_comments the comments shown under it.
 */
public class ShiGameZhuanLanDetailBean2 {

    public DataBean data;

    public static class DataBean {
        public String content;
        /**
         * Null when the key is absent, and empty when there are no comments.
         */
        public List<HotCommentsBean> hot_comments;

        public static class HotCommentsBean {
            public String content;
            public UserBean user;

            public static class UserBean {
                /**
                 * Spelled as the response key; a rename leaves it unset.
                 */
                public String avatar;
                public String name;
            }
        }
    }
}

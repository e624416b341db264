package com.mirenor.zhushou.lt01.bean;

import java.util.List;

/**
 * A column: its title, remark, URL-encoded cover and its articles. Each article's object_id is
 * the topic id of its detail.
 */
public class ShiGameZhuanLanDetailBean {

    public DataBean data;

    public static class DataBean {
        public String title;
        /**
         * Spelled as the response key, so it must not be renamed.
         */
        public String remarker;
        /**
         * URL-encoded; decode it before loading.
         */
        public String cover;
        public List<ListBean> list;

        public static class ListBean {
            public ObjectBean object;

            public static class ObjectBean {
                /**
                 * The topic id passed to the detail request.
                 */
                public int object_id;
                public String title;
                public String summary;
            }
        }
    }
}

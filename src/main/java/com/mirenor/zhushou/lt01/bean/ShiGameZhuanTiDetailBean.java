package com.mirenor.zhushou.lt01.bean;

import java.util.List;

/**
 * A subject: its title, remark, URL-encoded cover and its games. Each game's id is the game_id of
 * its detail.
 */
public class ShiGameZhuanTiDetailBean {

    public DataBean data;

    public static class DataBean {
        public String title;
        public String remarker;
        /**
         * URL-encoded; decode it before loading.
         */
        public String cover;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * The game_id passed to the game detail request.
             */
            public int id;
            public String title;
            public double score;
        }
    }
}

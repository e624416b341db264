package com.mirenor.zhushou.lt01.bean;

import java.util.List;

/**
 * A game's guide groups: sub_list holds one entry per group, with the number of guides in it.
 */
public class ShiGameGongLueListBean2 {

    public DataBean data;

    public static class DataBean {
        /**
         * Field names follow the response keys. An absent key leaves null or 0.
         */
        public List<SubListBean> sub_list;

        public static class SubListBean {
            public int id;
            public String title;
            public int post_count;
        }
    }
}

package com.mirenor.zhushou.lt01.bean;

import java.util.List;

/**
 * The comments of one community post; avatar is a path relative to the community's CDN host.
 */
public class SheQuDetailBean {

    public List<ResultsBean> results;

    public static class ResultsBean {
        public int id;
        public String nickname;
        public String avatar;
        public String content;
        /**
         * Field names match the JSON keys, so renaming one leaves it unset.
         */
        public String created_at;
    }
}

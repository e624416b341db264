package com.mirenor.zhushou.lt01.bean;

/**
 * One game's detail. data is null when the server holds no game for the id.
 */
public class ShiGameDetailBean {

    /**
     * Field names follow the response keys, snake case included. A key that is absent leaves null,
     * 0 or 0.0.
     */
    public DataBean data;

    public static class DataBean {
        /**
         * The cover address arrives URL-encoded and is decoded before it is loaded.
         */
        public String cover_vgtime;
        public String title;
        public String other_title;
        public int wantplay_count;
        /**
         * score is a double; an absent key reads as 0.0.
         */
        public double score;
        public String recommend;
        public String platforms;
        public String earliest_publish_date;
        public String chinese_publish_date;
        public String types_text;
        public String developer;
        public String publisher;
        public String introduction;
    }
}

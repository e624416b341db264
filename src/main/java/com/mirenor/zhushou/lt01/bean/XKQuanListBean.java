/*
 * Holds a code, msg and time header with a list of DataBean entries as public fields.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class XKQuanListBean {

    public int code;
    public String msg;
    public int time;
    public List<DataBean> data;

    public static class DataBean {
        public int clickNum;
        public String description;
        public String detail;
        public String backgroundColor;
        /**
         * isShow and recommend are Strings, not booleans. created_on and updated_on are ints,
         * separate from deadline, which is a String.
         */
        public String isShow;
        public String rule;
        public String backgroundPicture;
        public String company;
        public int created_on;
        public String url;
        public int id;
        public int orderTag;
        public String type;
        public String recommend;
        public String picture;
        public int updated_on;
        public String deadline;
        public String title;
    }
}

/*
 * Holds a reply with a uwtstate string, a boolean result and one web task.
 */
package com.mirenor.zhushou.lt01.bean;

public class MTAppDetailBean {

    public String uwtstate;
    public boolean result;
    public WebTaskBean webTask;

    public static class WebTaskBean {

        public String taskname;
        public String id;
        public String typename;
        /**
         * checkday and havecount are ints. point and iseasy are strings.
         */
        public int checkday;
        public int havecount;
        public String iseasy;

        public String point;
    }
}

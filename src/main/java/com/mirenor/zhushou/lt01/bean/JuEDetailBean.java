/*
 * Holds a reply with a success flag, a message, an attributes Object and one app task record.
 */
package com.mirenor.zhushou.lt01.bean;

public class JuEDetailBean {

    public ObjBean obj;
    public String msg;
    public Object attributes;
    public boolean success;

    public static class ObjBean {

        public String appname;
        public String packagename;
        public String id;
        public String downflag;
        public String hotcolor;
        public String hottxt;
        public String shortDescription;
        public String extratitle;
        public String guidedesc;
        public String periods;
        public String logoName;
        /**
         * tasktotal and mymoney are strings while total is an int.
         */
        public String tasktotal;
        public String mymoney;
        public String url;
        /**
         * resttime is a long here, but a double in the two MT game beans.
         */
        public long resttime;
        public String content;
        public String showMoney;
        public String description;
        public int total;
    }
}

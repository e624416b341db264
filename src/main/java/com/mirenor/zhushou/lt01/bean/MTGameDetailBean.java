/*
 * Holds a reply with a success flag, a message, an attributes Object and one game task record with
 * display texts and colors.
 */
package com.mirenor.zhushou.lt01.bean;

public class MTGameDetailBean {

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
         * tasktotal and mymoney are strings, while total is an int.
         */
        public String tasktotal;
        public String mymoney;
        public String url;
        public String content;
        public String showMoney;
        public String description;
        public String recommenddesc;
        public String payamountdesc;
        public String extracolor;
        public String extradesc;
        public String wingolddesc;
        /**
         * resttime is a double here, though JuEDetailBean stores it as a long.
         */
        public double resttime;
        public int total;
    }
}

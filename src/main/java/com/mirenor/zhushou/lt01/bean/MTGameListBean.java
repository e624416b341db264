/*
 * Holds a list of game entries with display texts, colors, URL, periods, remaining time and
 * ordering.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class MTGameListBean {

    public List<ObjBean> obj;
    public static class ObjBean {

        public String appname;
        public String packagename;
        public String periods;
        /**
         * resttime is a double, and orders and total are ints.
         */
        public double resttime;
        public String hotcolor;
        public String hottxt;
        public String extratitle;
        public String guidedesc;
        public String logoName;
        public String showMoney;
        public String recommenddesc;
        public String url;
        public String payamountdesc;
        public String details;
        public String extradesc;
        public String wingolddesc;
        public String id;
        public String extracolor;
        public int orders;
        public int total;
    }
}

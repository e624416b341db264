/*
 * Holds a list of app task entries with display text, colors, periods, remaining time and an order
 * value.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class JuEListBean {

    public List<ObjBean> obj;
    public static class ObjBean {

        public String appname;
        public String packagename;
        public String periods;
        /**
         * resttime is a long, and orders and total are ints.
         */
        public long resttime;
        public String hotcolor;
        public String hottxt;
        public String extratitle;
        public String guidedesc;
        public String logoName;
        public String showMoney;
        public int total;

        public String id;
        public int orders;
        public String url;

    }
}

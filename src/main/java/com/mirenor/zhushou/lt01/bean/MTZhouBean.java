/*
 * Holds a reply with a success flag, a message and an object with yourange plus a ranking list.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class MTZhouBean {

    public boolean success;
    public Object attributes;
    public String msg;
    public ObjBean obj;
    public static class ObjBean {

        /**
         * yourange is a string, while each entry's ranges is an int. They must be converted before
         * comparing.
         */
        public String yourange;
        public List<RangelistBean> rangelist;
        public static class RangelistBean {

            public int total;
            public int ranges;
            public String imagepath;
            public String flag;
            public String periods;
            public String userid;
            public String nickname;
            /**
             * money and total are ints. periods and userid are strings.
             */
            public int money;
        }
    }
}

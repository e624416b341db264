/*
 * Holds a reply with a success flag, a message and a list of entries with a total, image path,
 * range and nickname.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class MTTotalBean {

    public boolean success;
    public Object attributes;
    public String msg;
    public List<ObjBean> obj;
    public static class ObjBean {

        /**
         * total is a string here.
         */
        public String total;
        public String imagepath;
        public String range;
        public String nickname;
    }
}

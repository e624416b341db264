/*
 * Holds a list of items as public fields. Each item mixes int counts, a String money value, and
 * double lat and lng values.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class WzListBean {

    public List<ItemsBean> items;

    public static class ItemsBean {
        public int count;
        public String detail;
        public int earnid;
        public int egid;
        public String groupname;
        public int id;
        public int iswenjuan;
        public double lat;
        public double lng;
        public String money;
        public String name;
        public String ownerhead;
        public int shenhe;
        public int smtcount;
        public String title;
        public int uid;
        public int viplv;
        public int days;
    }
}

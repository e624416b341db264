/*
 * Holds a list of items, each with a msg, a type and a uid.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class WzWeiGuiListBean {


    public List<ItemsBean> items;

    public static class ItemsBean {
        public String msg;
        public String type;
        public int uid;
    }
}

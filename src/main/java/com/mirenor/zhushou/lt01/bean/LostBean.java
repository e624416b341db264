/*
 * Holds an error and a list of entries with capitalized int fields for ball, uncoming count and
 * total count.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class LostBean {

    public String error;
    public List<ItemArrayBean> itemArray;
    public static class ItemArrayBean {

        public int UncomingCount;
        public int Ball;
        public int TotalCount;
    }
}

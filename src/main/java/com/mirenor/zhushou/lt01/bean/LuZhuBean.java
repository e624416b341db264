/*
 * Holds a list of items. Each has a rankType, two type counts and a list of sequence, side-type
 * and period entries.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class LuZhuBean {

    public List<ItemsBean> items;
    public static class ItemsBean {

        public int rankType;
        public List<ListBean> list;
        /**
         * type2Num and type1Num are stored as ints. Nothing here derives them from the list.
         */
        public int type2Num;
        public int type1Num;
        public static class ListBean {

            public int sequence;
            public int sideType;
            public int periodNum;
        }
    }
}

/*
 * Holds a list of items. Each has a rankType and two lists of entries with a missing count and an
 * appear count.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class BigMissBean {

    public List<ItemsBean> items;
    public static class ItemsBean {

        public int rankType;
        public List<List1Bean> list1;
        public List<List2Bean> list2;
        /**
         * List2Bean and List1Bean have identical fields but are distinct types.
         */
        public static class List2Bean {

            public int missingCount;
            public int appearCount;
        }

        public static class List1Bean {

            public int missingCount;
            public int appearCount;
        }
    }
}

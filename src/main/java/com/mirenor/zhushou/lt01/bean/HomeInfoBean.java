/*
 * Holds an error, a state, a color and a list of items. Each item has a date, result, period, star
 * and groups of named results.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class HomeInfoBean {

    public String error;
    public int state;
    public String color;
    public List<ItemsBean> items;
    public static class ItemsBean {

        public String date;
        public String result;
        public String period;

        public int star;
        public List<DataBeanX> data;
        /**
         * Both DataBeanX and its inner DataBean have a field called data, but at different levels.
         * Inner entries pair a result string with an int state.
         */
        public static class DataBeanX {

            public String name;
            public List<DataBean> data;

            public static class DataBean {

                public String result;
                public int state;
            }
        }
    }
}

/*
 * Holds an error string and a list of entries with an int period, numbers, drawing date and time.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class HistoryInfoBean {

    public String error;
    public List<ItemArrayBean> itemArray;
    public static class ItemArrayBean {

        /**
         * These field names start with capitals, unlike the other beans.
         */
        public int Period;
        public String Numbers;
        public String DrawingDate;
        public String DrawingTime;
    }
}

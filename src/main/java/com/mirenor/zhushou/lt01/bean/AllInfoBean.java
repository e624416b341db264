/*
 * Holds info, code and a row count, plus a list of entries with open code, open time, expect and
 * an int timestamp.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class AllInfoBean {

    public String info;
    public String code;
    public int rows;

    public List<DataBean> data;
    public static class DataBean {

        public String opencode;
        public String opentime;
        public String expect;
        public int opentimestamp;
    }
}

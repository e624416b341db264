package com.mirenor.zhushou.lt01.bean;

import java.util.List;

/**
 * The lotteries of the bundled names.json: a name, the code the draws are fetched by, and a few
 * example numbers.
 */
public class NamesBean {

    /**
     * One entry per lottery. Field names must match the JSON keys.
     */
    public List<QgcBean> qgc;

    public static class QgcBean {
        public String name;
        public String type;
        public List<String> num;
    }
}

/*
 * Holds a list of items and a residue count as public fields with no logic; list is null and
 * residue is 0 until set.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class SsqNewsBean {

    public int residue;
    public List<ListBean> list;

    public static class ListBean {
        public String _id;
        public int commentCount;
        public String introduction;
        public String part;
        public String submitTime;
        public String thumbnail;
        public String title;
        public String topicId;
    }
}

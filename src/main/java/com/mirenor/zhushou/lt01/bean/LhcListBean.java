/*
 * Holds a list of items with a result string, a result date and an issue id, all as strings.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class LhcListBean {
    public List<ItemsBean> items;
    public static class ItemsBean {

        public String resultsStr;
        public String resultDate;
        public String issueId;
    }
}

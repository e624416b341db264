/*
 * Holds a list of entries, each a url and a title.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class LiuHeTuListBean {

    public List<ListBean> list;
    public static class ListBean {

        public String url;
        public String title;
    }
}

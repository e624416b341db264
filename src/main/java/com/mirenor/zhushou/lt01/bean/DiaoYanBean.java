/*
 * Holds a list of task items with sharing text and images, display tags, descriptions, a price and
 * a package name.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class DiaoYanBean {

    public List<ItemsBean> items;
    public static class ItemsBean {

        public String shareImg;
        public String taskType;
        /**
         * taskNum is the only int field. price and id are strings.
         */
        public int taskNum;
        public String imgStr;
        public String displayTag;
        public String shareTitle;
        public String createTime;
        public String headimg;
        public String phoneTag;
        public String des;
        public String title;
        public String price;
        public String id;
        public String explain;
        public String packName;
        public String condition;

        /**
         * A nested list of share images. Each entry carries its own id plus shareTaskId.
         */
        public List<ShareTaskImgListBean> shareTaskImgList;
        public static class ShareTaskImgListBean {

            public String shareTaskId;
            public String img;
            public String id;
        }
    }
}

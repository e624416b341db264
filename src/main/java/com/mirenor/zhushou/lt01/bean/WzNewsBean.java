/*
 * Holds a page of entries beside hasNext and pageToken. Each entry carries text, counts and string
 * lists as public fields.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class WzNewsBean {

    public String appCode;
    public String dataType;
    public boolean hasNext;
    public String pageToken;
    public List<DataBean> data;

    public static class DataBean {
        public String content;
        public String coverUrl;
        public String id;
        public String posterId;
        public String posterScreenName;
        public String publishDateStr;
        public String title;
        public String url;
        public int commentCount;
        public int dislikeCount;
        public int likeCount;
        /**
         * publishDate (int) and publishDateStr are stored separately and are not derived from each
         * other.
         */
        public int publishDate;
        public int viewCount;
        public List<String> imageUrls;
        public List<String> tags;
    }
}

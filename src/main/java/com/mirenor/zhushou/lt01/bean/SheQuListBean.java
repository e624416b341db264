package com.mirenor.zhushou.lt01.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One topic's posts from the bundled community lists. avatar and the attachments' url are paths
 * relative to the community's CDN host.
 */
public class SheQuListBean {

    public List<ResultsBean> results;

    public static class ResultsBean {
        public int id;
        public String nickname;
        public String avatar;
        public String content;
        public int praise_count;
        public int comment_count;
        /**
         * "text" for a post without images, "image" for one with attachments.
         */
        public String kind;
        /**
         * Only posts with kind "image" are expected to carry attachments.
         */
        public List<AttachmentsBean> attachments;

        /**
         * Serializable, because the list of attachments goes to the detail screen as an extra.
         */
        public static class AttachmentsBean implements Serializable {
            public String url;
            public int width;
            public int height;
        }
    }
}

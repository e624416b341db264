/*
 * Holds an activity tag's detail as public fields: tag id and name, a cover url, a more flag and a
 * list of posts, each with image and tag lists. There is no logic, and unset fields stay null, 0
 * or false.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class TuChongActivityDetailBean {

    public String coverUrl;
    public boolean following;
    public boolean more;
    public String result;
    public String tag_id;
    public String tag_name;
    public String url;
    public List<PostListBean> postList;

    /**
     * This PostListBean is a different type from TuChongListBean.PostListBean. It types post_id
     * and rewards as String where that one uses int, so values cannot move between the two without
     * conversion.
     */
    public static class PostListBean {
        public String author_id;
        public boolean collected;
        public int comments;
        public String cover_image_src;
        public String excerpt;
        public int favorites;
        public int image_count;
        public boolean is_favorite;
        public String parent_comments;
        public String passed_time;
        public String post_id;
        public String published_at;
        public boolean rewardable;
        public String rewards;
        public int shares;
        public String site_id;
        public Object title_image;
        public String type;
        public String url;
        public int views;
        public String title;
        public List<ImagesBean> images;
        public List<TagsBean> tags;
        /**
         * The three list_prefix fields are List<?>, so their elements come back as Object and need
         * a cast before use.
         */
        public List<?> comment_list_prefix;
        public List<?> favorite_list_prefix;
        public List<?> reward_list_prefix;

        public static class TagsBean {
            public String cover_img_id;
            public String description;
            public String event_type;
            public String status;
            public int tag_id;
            public String tag_name;
            public String type;
            public String vote;
        }

        public static class ImagesBean {
            public String excerpt;
            public int height;
            public int img_id;
            public int is_authorized_tc;
            public String title;
            public int user_id;
            public int width;
        }
    }
}

/*
 * Holds a page of posts: a result string plus post_list, where each PostListBean carries site,
 * equipment, tag, image, user and comment parts, and each comment nests an AuthorBean. Every class
 * here implements Serializable, so a whole graph can be written with Java object serialization.
 * That works only if the runtime values in the Object and List<?> fields are serializable as well;
 * otherwise writing throws NotSerializableException.
 */
package com.mirenor.zhushou.lt01.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping a field changes that value and makes earlier serialized copies fail to load
 * with InvalidClassException.
 */
public class TuChongListBean implements Serializable {

    public String result;
    public List<PostListBean> post_list;

    /**
     * Every nested type also implements Serializable. Any new nested type referenced from a field
     * must implement it too, or serializing a post that holds it fails.
     */
    public static class PostListBean implements Serializable{
        public boolean collected;
        public int comments;
        public String content;
        public boolean delete;
        public int downloads;
        public String excerpt;
        public int favorites;
        public int image_count;
        public boolean is_favorite;
        public boolean is_top;
        public int post_id;
        public String published_at;
        public boolean rewardable;
        public int rewards;
        public int shares;
        /**
         * title_image is typed Object, so its runtime value decides whether serializing the post
         * succeeds.
         */
        public Object title_image;
        public String type;
        public boolean update;
        public String url;
        public int views;
        public boolean wallpaper;
        public String title;
        public String author_id;
        public int collect_num;
        public EquipBean equip;
        public SiteBean site;
        public List<CommentListBean> comment_list;
        public List<ImagesBean> images;
        public List<TagsBean> tags;
        public List<UsersBean> users;

        public static class UsersBean implements Serializable{
            public String icon;
            public String name;
            public String site_id;
        }

        public static class CommentListBean implements Serializable{
            public String content;
            public boolean liked;
            public int note_id;
            public AuthorBean author;
            /**
             * sub_notes and verification_list are List<?>, and their elements must be serializable
             * for the graph to serialize.
             */
            public List<?> sub_notes;

            public static class AuthorBean implements Serializable{
                public String description;
                public String domain;
                public int followers;
                public String icon;
                public boolean is_bind_everphoto;
                public String name;
                public String site_id;
                public String type;
                public String url;
                public String verified_reason;
                public int verified_type;
                public int verifications;
                public boolean verified;
                public List<?> verification_list;

            }
        }

        public static class TagsBean implements Serializable{
            public String cover_img_id;
            public String description;
            public String event_type;
            public String status;
            public int tag_id;
            public String tag_name;
            public String type;
            public String vote;
        }

        public static class EquipBean implements Serializable{
            public String display_name;
            public String equip_id;
        }

        public static class ImagesBean implements Serializable{
            public String description;
            public String excerpt;
            public int height;
            public int img_id;
            public String title;
            public int user_id;
            public boolean isAuthorTK;

            /**
             * getImg_id and getUser_id just return their fields; width and the other fields have
             * no getters and are read directly.
             */
            public int getImg_id() {
                return img_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public int width;
        }

        public static class SiteBean implements Serializable{
            public String description;
            public String domain;
            public int followers;
            public String icon;
            public boolean is_bind_everphoto;
            public boolean is_follower;
            public boolean is_following;
            public String name;
            /**
             * site_id is an int here, while UsersBean and AuthorBean keep site_id as a String, so
             * comparing them needs a conversion.
             */
            public int site_id;
            public String type;
            public String url;
            public String verified_reason;
            public boolean verified;
            public int verified_type;
            public int verifications;
            public List<VerificationListBean> verification_list;

            public static class VerificationListBean implements Serializable{
                public String verification_reason;
                public int verification_type;
            }
        }
    }
}

/*
 * Holds a parsed list of topics as plain public fields with no behavior. The root carries one
 * DataBean, and its topicList holds TopicListBean entries, each with optional ThumbnailBean and
 * UserBean parts. Nothing here computes or validates values, so callers read fields directly and
 * must check every reference level for null. Unset object fields stay null, while unset primitives
 * stay 0 or false.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class ShiNewsListBean {

    /**
     * data is null until assigned, so reading data.topicList on a fresh instance throws
     * NullPointerException.
     */
    public DataBean data;

    public static class DataBean {
        public List<TopicListBean> topicList;

        public static class TopicListBean {
            /**
             * Fields typed Object carry no declared shape, so a reader must test the runtime type
             * before casting.
             */
            public Object ablumList;
            public Object action;
            public Object ad;
            public String advantageList;
            public Object anchor;
            public Object author;
            public Object bestAnswer;
            public String category;
            public Object comment;
            public int commentNum;
            public Object comments;
            public Object content;
            public Object contentPage;
            public int detailType;
            public String disadvantageList;
            public String duration;
            public Object editor;
            public Object game;
            public Object games;
            public Object images;
            public boolean isFavorited;
            public boolean isLiked;
            public Object isQuestion;
            public boolean isShort;
            public Object isSolve;
            public boolean isVideo;
            public int likeNum;
            public Object news;
            public boolean openTip;
            public Object originalPost;
            public Object parentSource;
            public int postId;
            public Object programList;
            public int publishDate;
            public Object relatedGame;
            public Object remark;
            /**
             * reviewScore is the only fractional number on a topic; the counts beside it are ints.
             */
            public double reviewScore;
            public int shareNum;
            public String shareUrl;
            public Object strategyGroupId;
            public Object text;
            /**
             * thumbnail and user are the only nested objects here with declared fields, and either
             * may be null.
             */
            public ThumbnailBean thumbnail;
            public int timeLineType;
            public Object tipSubject;
            public String title;
            public Object trueType;
            public UserBean user;
            public Object videoList;
            public Object voteList;

            public static class ThumbnailBean {
                public int height;
                public String url;
                public int width;
            }

            public static class UserBean {
                public String avatarUrl;
                public Object followCount;
                public Object followerCount;
                public Object followerDate;
                public Object isHighlight;
                public String name;
                public int relation;
                public int userId;
            }
        }
    }
}

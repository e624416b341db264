/*
 * Holds a list of posts. Each has author details, text, image URLs, optional video URL, cover and
 * size, place, coordinates, counters and like and comment flags.
 */
package com.mirenor.zhushou.lt01.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with its entries, so a whole list can be serialized.
 */
public class FaceGuangChangListBean implements Serializable {

    public List<ResultBean> result;
    public static class ResultBean implements Serializable {

        public String videoUrl;
        public String placeAddress;
        /**
         * commentNumber, likeNumber and visitNumber are strings here, not ints, so they must be
         * parsed before any arithmetic.
         */
        public String commentNumber;
        public String createTime;
        public int topicId;
        public int memberId;
        /**
         * topicTitle is an Object, so its type must be checked before use.
         */
        public Object topicTitle;
        public List<String> images;
        /**
         * videoWidth and videoHeight are ints, next to the videoUrl and videoCover strings.
         */
        public int videoWidth;
        public int gender;
        public String videoCover;
        public String nickname;
        public boolean isComment;
        public String avatar;
        public String likeNumber;
        public String cityName;
        public String visitNumber;
        public int age;
        public String content;
        public String placeName;
        public int id;
        public int type;
        public double longitude;
        public double latitude;
        public int videoHeight;
        public boolean isLike;
        public boolean isMatchmaker;
    }
}

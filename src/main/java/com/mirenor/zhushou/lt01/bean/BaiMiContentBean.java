/*
 * Holds one content record: a title, addresses, phone numbers, text and a store image, plus one
 * cover media item, a media list and a special-offer list.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class BaiMiContentBean {

    public String title;
    public String address;
    public String detailAddress;
    public String storePhone;
    public String mobileNo;
    public String content;
    public String userType;
    public String stroeImage;
    public CoverMultimediasBean coverMultimedias;
    public List<MultimediasBean> multimedias;
    public List<SpecialOfferBean> specialOffer;

    /**
     * CoverMultimediasBean and MultimediasBean declare the same four fields but are separate
     * types. A value of one cannot be assigned to a variable of the other.
     */
    public static class CoverMultimediasBean {

        public String url;
        public int type;
        public int isMain;
        public String thumbnail;
    }

    public static class MultimediasBean {

        public String url;
        public int type;
        public int isMain;
        public String thumbnail;
    }

    public static class SpecialOfferBean {

        public String specialOfferTitle;
        public int specialOfferType;
        /**
         * id is long while the other numbers here are int. endTime, startTime and money are
         * strings.
         */
        public long id;
        public String endTime;
        public String money;
        public String startTime;
        public int timeType;
    }
}

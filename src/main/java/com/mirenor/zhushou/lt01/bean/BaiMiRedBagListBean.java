/*
 * Holds a list of batch entries with public fields for location, counts, amounts, owner, media and
 * receipt state.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class BaiMiRedBagListBean {

    public List<DataBean> data;
    public static class DataBean {

        public String thumbnail;
        public String batchId;
        public String batchName;
        /**
         * Longitude and latitude are double. distance is an int.
         */
        public double longitude;
        public double latitude;
        public String headerImage;
        public int minAmount;
        public int totalCount;
        public int ownerId;
        public int distance;
        public String createTime;
        public String mediaData;
        public int receivedCount;
        public String mediaType;
        public long id;
        public int isReceived;
        public String nickName;
        public int placeBatchType;
        public int parentId;
        public int userType;
        public int adClick;
        /**
         * totalAmount is double while minAmount, maxAmount and amount are int. Arithmetic that
         * mixes them is promoted to double.
         */
        public double totalAmount;
        public int contentId;
        /**
         * Every count here is an int. No code in this class links them together.
         */
        public int overplusCount;
        public int localtionLimit;
        public int amount;
        public int maxAmount;
    }
}

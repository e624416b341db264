/*
 * Holds a paged reply with an outer code and message, a response listing member profiles, and a
 * record of the request.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class FaceToShopBean {

    public int code;
    public ResponseBean response;
    public RequestBean request;
    public Object message;

    public static class ResponseBean {

        public int code;
        public int totalCount;
        public Object relatedName;
        public Object errorMessage;
        public Object message;
        public int errorCode;
        public int relatedId;
        public int pageSize;
        public int page;
        public List<ResultBean> result;

        public static class ResultBean {

            /**
             * Each profile carries two member ids, matchmakerMemberId and memberId, as separate
             * ints.
             */
            public int matchmakerMemberId;
            public String nickname;
            public String avatar;
            public int gender;
            public int age;
            public String constellation;
            public int height;
            public AreaJsonBean areaJson;
            /**
             * Each verification, VIP and arrival-shop flag is its own boolean.
             */
            public boolean isHouseAuth;
            public boolean isVip;
            public boolean isEducationAuth;
            public boolean isRealnameAuth;
            public boolean isPublicArrivalShop;
            public int memberId;

            /**
             * The area holds province, city and county ids with names. It is a separate nested
             * type, so area objects from other beans cannot be assigned to it.
             */
            public static class AreaJsonBean {

                public int provinceId;
                public String provinceName;
                public int cityId;
                public String cityName;
                public String countyName;
                public int countyId;
            }
        }
    }

    /**
     * requestData is an Object. The other request fields are strings.
     */
    public static class RequestBean {

        public String requestUrl;
        public Object requestData;
        public String requestType;
        public String requestHeaders;
    }
}

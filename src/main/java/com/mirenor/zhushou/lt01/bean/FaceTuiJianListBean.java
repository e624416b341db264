/*
 * Holds a paged response whose result list has member profiles with age, gender, height,
 * introduction, constellation, flags and area data.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class FaceTuiJianListBean {

    public ResponseBean response;
    public static class ResponseBean {

        public int code;
        public int page;
        public Object errorMessage;
        public int totalCount;
        public int errorCode;
        public int pageSize;
        public List<ResultBean> result;
        public Object message;
        public int relatedId;
        public Object relatedName;
        /**
         * One recommended profile, identified by the int id.
         */
        public static class ResultBean {

            public int age;
            public boolean isVip;
            public String introduction;
            /**
             * cityId, provinceId and countyId appear both on the profile and inside areaJson.
             * Nothing here keeps the two copies in step.
             */
            public int cityId;
            public int gender;
            public String nickname;
            public String avatar;
            public int height;
            public int provinceId;
            public AreaJsonBean areaJson;
            /**
             * isBuyMatchmakerService is a boolean alongside the VIP and verification flags.
             */
            public boolean isBuyMatchmakerService;
            public int countyId;
            public boolean isEducationAuth;
            public boolean isRealnameAuth;
            public String constellation;
            public boolean isHouseAuth;
            public int id;
            public static class AreaJsonBean {

                public int provinceId;
                public String countyName;
                public String provinceName;
                public int countyId;
                public int cityId;
                public String cityName;
            }
        }
    }
}

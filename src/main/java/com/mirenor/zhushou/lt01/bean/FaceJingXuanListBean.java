/*
 * Holds a response whose result is a list of named groups. Each group has an introduction and a
 * list of member profiles. A profile carries age, gender, height, degree, constellation, VIP and
 * verification flags, and a nested area.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class FaceJingXuanListBean {

    public ResponseBean response;
    public static class ResponseBean {

        /**
         * code is the only typed status field. relatedName, message and errorMessage are all
         * Object.
         */
        public int code;
        public Object relatedName;
        public Object message;
        /**
         * relatedId is Object here, as in FaceNewsDetailBean, where the list beans use int.
         */
        public Object relatedId;
        public Object errorMessage;
        public List<ResultBean> result;
        public static class ResultBean {

            public String name;
            public String introduce;
            public List<ListBean> list;
            /**
             * One member profile. degree and height are ints, and the four is- fields are separate
             * booleans.
             */
            public static class ListBean {

                public int age;
                public String constellation;
                public boolean isRealnameAuth;
                public boolean isVip;
                public AreaJsonBean areaJson;
                public int gender;
                public String profession;
                public int degree;
                public boolean isHouseAuth;
                public boolean isEducationAuth;
                public int id;
                public String nickname;
                public String avatar;
                public int height;
                /**
                 * The area uses int ids with matching name strings for province, city and county.
                 * It is its own type, separate from the same-shaped area classes elsewhere.
                 */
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
}

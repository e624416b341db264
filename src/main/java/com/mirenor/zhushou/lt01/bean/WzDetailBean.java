/*
 * Holds one EarnDeatileBean with a task's details and a list of WjMissionDeatileBean steps, as
 * public fields with no logic.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class WzDetailBean {

    /**
     * Field names keep their exact spelling and capitals, so reading code must use EarnDeatile,
     * WjMissionDeatile and Required as written.
     */
    public EarnDeatileBean EarnDeatile;
    public List<WjMissionDeatileBean> WjMissionDeatile;

    public static class EarnDeatileBean {
        public int clicktimes;
        public String condition;
        public int creditLv;
        public String detail;
        public int egid;
        public String groupname;
        public int id;
        public int ispartner;
        /**
         * money is a String while require is a double, and no conversion is done here.
         */
        public String money;
        public String msg;
        public String mutiOnOff;
        public String name;
        public String nickname;
        public String review;
        public String remaintime;
        public double require;
        public int status;
        public int type;
        public int uid;
        public String userpic;
        public int stop;
        public boolean wenjuan;
        public int remaincount;
        public int cpltCount;
    }

    public static class WjMissionDeatileBean {
        public String btnname;
        public String detail;
        public String detailImg;
        public String imgurl;
        public String jsonstr;
        public boolean Required;
        public int id;
        public int sque;
        public int steptype;
        public int subtype;
    }
}

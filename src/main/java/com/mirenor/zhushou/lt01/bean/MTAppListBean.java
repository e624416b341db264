/*
 * Holds a list of tasks with many string flags, action targets, page URLs and descriptions, and a
 * few numeric fields.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class MTAppListBean {

    public List<TasklistBean> tasklist;
    public static class TasklistBean {

        public String sensitiveflag;
        public String searchword;
        public String logoName;
        public String patype;
        public String tasklevel;
        public String packagename;
        /**
         * limitbegin and limitend are ints, and limitflag and limitbrand are strings.
         */
        public int limitend;
        public String asoflag;
        public String tasktype;
        public String actionurl;
        public int num;
        public String actionpackagename;
        public String taskname;
        public String pageurl;
        public String actionmarketpath;
        public String submitcheckflag;
        public String actiontype;
        public String actionflag;
        public String appcheckflag;
        public String pageurl2;
        public String bsflag;
        public String taskimage;
        /**
         * showMoney is a string while redpackagenum is a double, so the two hold amounts in
         * different forms.
         */
        public String showMoney;
        public int periodstotal;
        public int limitbegin;
        public String id;
        /**
         * num, appcount, periodstotal and monitortime are the only other int fields.
         */
        public int appcount;
        public String type;
        public String description;
        public String businessid;
        public double redpackagenum;
        public String bestdesc;
        public String appname;
        public int monitortime;
        public String limitflag;
        public String pastype;
        public String limitbrand;
        public String notice;
    }
}

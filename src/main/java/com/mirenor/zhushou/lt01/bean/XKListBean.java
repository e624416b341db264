/*
 * Holds a code, msg and time header with a list of DataBean entries as public fields. Nothing here
 * checks code before data is read.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class XKListBean {

    public int code;
    public String msg;
    public int time;
    public List<DataBean> data;

    public static class DataBean {
        public String deadline;
        public String pictureList;
        public String status;
        public String picture;
        public String buyPrice;
        public String title;
        public int id;
        public String pictureBlur;
        public String buttonStatus;
        public String rewardTip;
        public String type;
        public String buyPlatform;
        public String listDescription;
        /**
         * reward, reward2 and restReward are floats while oldReward and oldReward2 are ints, so
         * arithmetic mixing them promotes the result to float.
         */
        public float reward;
        public int restPersons;
        public int oldReward;
        public int oldReward2;
        public float reward2;
        public float restReward;
        public boolean contractSwitch;
        public int isThirdparty;
        public int fastFlag;
        public int highFlag;
        public String highTag;
        public boolean visible;
        public int deadlineFlag;
        public int taskId;
        public List<String> tags;
        public String taskData;
    }
}

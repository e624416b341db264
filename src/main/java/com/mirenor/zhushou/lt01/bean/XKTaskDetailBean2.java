/*
 * Holds one task's detail under a code, msg and time header. It has the same field names as
 * XKTaskDetailBean, but most numbers are ints. data is a single DataBean carrying text, share
 * settings, counts, and lists of procedure steps, upload items and hot-rank entries. The class is
 * plain public fields without behavior.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class XKTaskDetailBean2 {

    public int code;
    public String msg;
    public int time;
    public DataBean data;

    public static class DataBean {
        public String detailDescription;
        public String deadline;
        public int deadlineFlag;
        public String buttonStatus;
        public String buyPrice;
        public String wxShareMessage;
        public int levelCondition;
        /**
         * maxReward and currentReward are the only doubles here, and every other number is an int,
         * so those int fields cannot hold a fractional value.
         */
        public double maxReward;
        public String endDo;
        public String wxShareNum;
        public String finishPacketCode;
        public int buyOrderNum;
        public String instruction;
        public int fastFlag;
        public int contractReward;
        public String wxScreenShotRewardNum;
        public int id;
        public String iosUrl;
        public String pictureBlur;
        public int levelFlag;
        public String finishPacketShareImage;
        /**
         * tags and trySpecialTips are List<?> here, unlike List<String> in the other detail bean,
         * so their elements must be cast before use as strings.
         */
        public List<?> tags;
        public int singleTotalReward;
        public String title;
        public List<?> investEnsure;
        public int buyOrderFinishNum;
        public List<?> contractProcedure;
        public List<UploadDataItemsBean> uploadDataItems;
        public String finishPacketShareTitle;
        public List<?> helpCheckTips;
        public int buyBonusRatioRangeMax;
        public int smartSN;
        public String tryIssuer;
        public String wxShareTitle;
        public List<?> trySpecialTips;
        public int restPersons;
        public List<?> investRecommend;
        public String investIncome;
        public int oldReward2;
        public int restSubmitTime;
        public String checkWay;
        public String submitUrl;
        public int submitTimeLimit;
        public int oldReward;
        public List<?> jobDescription;
        public List<?> screenShotExamples;
        public int timeFlag;
        public int readReward;
        public int isThirdparty;
        public String listDescription;
        public String finishPacketShareMessage;
        public int finishNum;
        public String compensationBenefit;
        public String buyPlatform;
        public String tryDisclaimer;
        public String finishPacketShareUrl;
        public List<InvestProcedureBean> investProcedure;
        public int finishPacketNumbers;
        /**
         * restReward and reward are ints, so division between them truncates. For example, a
         * restReward of 5 divided by 2 gives 2, not 2.5.
         */
        public int restReward;
        public int oldReadReward;
        /**
         * rewardRankPercent is an int here, so only whole percentages can be stored.
         */
        public int rewardRankPercent;
        public String picture;
        public boolean contractSwitch;
        public String type;
        public int takeTime;
        public int contractCheckingNum;
        public List<?> wxShareTitleList;
        public int buyBonusRatioRangeMin;
        public String highTag;
        public int endTime;
        public int statusFlag;
        public int oldContractReward;
        public List<?> investRewardRule;
        public List<TryHotRankBean> tryHotRank;
        public String status;
        public List<?> wxShareUrlSnaps;
        public List<?> investRule;
        public String investIntroduction;
        public String wxShareUrl;
        public boolean isChosen;
        public double currentReward;
        public int reward;
        public String wxShareImgUrl;
        public String startDo;
        public String wxScreenShotNum;
        public int reward2;
        public String timeX;
        public String timeStatus;
        public int singleMaxReward;
        public String androidUrl;
        public int startTime;
        public int highFlag;

        /**
         * These nested types are separate from the same-named ones in XKTaskDetailBean, even
         * though their fields match.
         */
        public static class InvestProcedureBean {
            public String step;
            public List<String> illustration;
        }

        public static class UploadDataItemsBean {
            public String text;
            public String param;
        }

        public static class TryHotRankBean {
            public String rank;
            public String name;
        }
    }
}

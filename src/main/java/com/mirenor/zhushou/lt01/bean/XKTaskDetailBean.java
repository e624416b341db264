/*
 * Holds one task's detail under a code, msg and time header. data is a single DataBean with texts,
 * share settings, reward and count numbers, and lists of procedure steps, upload items and
 * hot-rank entries. Every number in DataBean except id is a double, so whole counts such as
 * restPersons come back as doubles. The class is plain public fields without behavior.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class XKTaskDetailBean {

    public int code;
    public String msg;
    public int time;
    public DataBean data;

    /**
     * This DataBean shares its field names with XKTaskDetailBean2.DataBean, but many types differ.
     * Most numbers there are int, and tags and trySpecialTips there are List<?> rather than
     * List<String>, so values cannot be copied between the two without conversion.
     */
    public static class DataBean {
        public String androidUrl;
        public String detailDescription;
        public String deadline;
        public String wxShareImgUrl;
        public String startDo;
        public String timeStatus;
        public String wxShareUrl;
        public String buyPrice;
        public List<InvestProcedureBean> investProcedure;
        public String investIntroduction;
        public String status;
        /**
         * Flag fields such as statusFlag are doubles, so a check like statusFlag == 1 compares
         * against 1.0 and matches only an exact stored 1.0.
         */
        public double statusFlag;
        /**
         * The List<?> fields yield elements typed Object that need a cast before use.
         */
        public List<?> investRecommend;
        public List<?> investRewardRule;
        public List<?> helpCheckTips;
        public String pictureBlur;
        public String investIncome;
        public String tryDisclaimer;
        public double contractReward;
        public double maxReward;
        public String tryIssuer;
        public List<UploadDataItemsBean> uploadDataItems;
        public String compensationBenefit;
        public double rewardRankPercent;
        public String submitUrl;
        public double timeFlag;
        public String buyPlatform;
        public List<?> investRule;
        public List<?> contractProcedure;
        public String instruction;
        public String wxShareTitle;
        public List<String> trySpecialTips;
        public String listDescription;
        public double contractCheckingNum;
        public List<?> investEnsure;
        public double readReward;
        public double smartSN;
        public List<?> wxShareTitleList;
        public List<?> wxShareUrlSnaps;
        public String highTag;
        public String wxShareMessage;
        public List<?> screenShotExamples;
        public List<?> jobDescription;
        public String picture;
        public String timeX;
        public String iosUrl;
        public List<String> tags;
        public String endDo;
        public double reward;
        public double restPersons;
        public double singleTotalReward;
        public double restReward;
        public double endTime;
        public boolean isChosen;
        public double levelFlag;
        public double deadlineFlag;
        public List<TryHotRankBean> tryHotRank;
        public double startTime;
        public double buyBonusRatioRangeMin;
        public double reward2;
        public String type;
        public double restSubmitTime;
        public double fastFlag;
        /**
         * id is the only int in DataBean; every other number field is a double.
         */
        public int id;
        public double highFlag;
        public double singleMaxReward;
        public String title;
        public double submitTimeLimit;
        public double oldReward;
        public double oldContractReward;
        public double oldReadReward;
        public String buttonStatus;
        public String wxShareNum;
        public double levelCondition;
        public String wxScreenShotNum;
        public double currentReward;
        public String finishPacketCode;
        public String checkWay;
        public String finishPacketShareTitle;
        public double finishPacketNumbers;
        public double takeTime;
        public double buyOrderNum;
        public boolean contractSwitch;
        public String finishPacketShareImage;
        public String finishPacketShareMessage;
        public String wxScreenShotRewardNum;
        public String finishPacketShareUrl;
        public double isThirdparty;
        public double finishNum;
        public double buyOrderFinishNum;
        public double buyBonusRatioRangeMax;
        public double oldReward2;

        /**
         * The three nested types each hold two strings, or a string and a string list. They are
         * separate types from the same-named ones in XKTaskDetailBean2.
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

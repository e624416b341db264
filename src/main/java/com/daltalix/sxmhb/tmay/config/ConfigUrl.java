package com.daltalix.sxmhb.tmay.config;

/**
 * Endpoint constants for the screens. Every URL except the pk10 group is built by
 * appending a path to HOST, so changing HOST moves all of them at once.
 */
public interface ConfigUrl {
    /**
     * 地址
     */
    String HOST = "https://www.01iv.com";
    String SIN_HISTORY = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryblhistory?type=2";
    String BIG_HISTORY = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryblhistory?type=1";
    /**
     * The type query parameter picks which side's historical maximum miss is returned. This one
     * passes type=2, and BIG_MISS below passes type=1.
     */
    String SIN_MISS = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerymissinghistory?type=2&count=1";       // 大小单双历史最大遗漏(单)
    String BIG_MISS = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerymissinghistory?type=1&count=1";       // 大小单双历史最大遗漏(大)
    String MISS_COUNT = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhistoryyilou?date=2018-05-22";      // 大小单双当前遗漏期数
    String NUM_COUNT = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerynumslaw?count=30";                   // 号码走势
    String FOURTH_INFO = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerynumslaw?count=30";
    String FOURTH = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhotcoldhistory";
    String THIRD = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhistorytwoline?count=30";                // 两面走势
    String SECOND = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhistoryLuckyList?date=2018-05-22&start=0&count=1000";

    /**
     * 首页面
     */
    String HOME = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerybettingreference?dateType=1";

    /**
     * PK10相关
     */

    String HOME_INFO = "https://mo.1394x.com/pk10/BetGame?version=3000";
    /**
     * The pk10 endpoints use their own absolute host rather than HOST. All of them carry
     * version=3000 except HOT_INFO.
     */
    String LOST_INFO = "https://mo.1394x.com/pk10/NumberPlaceOmit?version=3000";       // 近期遗漏查询
    String TOTAL_INFO = "https://mo.1394x.com/pk10/GuanYaHeOmit?type=1&version=3000";  // 冠亚和
    String TOTAL_INFO2 = "https://mo.1394x.com/pk10/GuanYaHeOmit?type=2&version=3000";
    String TWO_INFO = "https://mo.1394x.com/pk10/TwoFaceAnalysisStat?version=3000";  // 两面分析
    String TODAY_INFO = "https://mo.1394x.com/pk10/TodayNumberStat?version=3000";  // 今日号码统计
    String HOT_INFO = "https://mo.1394x.com/pk10/HotColdNumber";     // 冷热号
    String HISTORY_INFO = "https://mo.1394x.com/pk10/History?timestamp=0&version=3000";     // 历史开奖
}

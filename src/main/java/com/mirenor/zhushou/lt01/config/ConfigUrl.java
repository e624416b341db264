package com.mirenor.zhushou.lt01.config;

/**
 * Endpoint constants for the two data sources. Interface fields are implicitly public static
 * final, so every value here is a compile-time constant.
 */
public interface ConfigUrl {

    /**
     * Base address of the first data source; its addresses are built from it.
     */
    String HOST = "https://www.01iv.com";
    /**
     * The query string is part of the constant, so callers get a request with its type (2 for
     * the single side, 1 for the big side) without adding anything.
     */
    String SIN_HISTORY = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryblhistory?type=2";
    String BIG_HISTORY = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryblhistory?type=1";
    // 遗漏走势图
    String SIN_MISS = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerymissinghistory?type=2&count=1";
    /**
     * These differ from SIN_MISS only in the type parameter, type=1 here against type=2 there, and
     * both ask for count=1.
     */
    String BIG_MISS = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerymissinghistory?type=1&count=1";
    // 开奖结果
    String SECOND = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhistoryLuckyList?date=2018-05-22&start=0&count=1000";
    // 开奖统计
    String THIRD = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhistorytwoline?count=30";
    // 冷热走势
    String FOURTH = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhotcoldhistory";
    // 号码规律
    String FOURTH_INFO = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerynumslaw?count=30";
    // 落球遗漏
    String MISS_COUNT = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhistoryyilou?date=2018-05-22";
    /**
     * count=30 is fixed in the constant, so any other window size needs a different string.
     */
    String NUM_COUNT = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerynumslaw?count=30";
    String HOME = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerybettingreference?dateType=1";

    // 北京赛车
    String HISTORY_INFO = "https://mo.1394x.com/pk10/History?timestamp=0&version=3000";
    /**
     * The version=3000 parameter appears on most of these second-source addresses, so a new one of
     * this kind should probably carry it too.
     */
    String HOME_INFO = "https://mo.1394x.com/pk10/BetGame?version=3000";
    String LOST_INFO = "https://mo.1394x.com/pk10/NumberPlaceOmit?version=3000";
    // 热号温号凉号
    String HOT_INFO = "https://mo.1394x.com/pk10/HotColdNumber";
    // 今日数据统计
    String TODAY_INFO = "https://mo.1394x.com/pk10/TodayNumberStat?version=3000";
    // 两面分析
    String TWO_INFO = "https://mo.1394x.com/pk10/TwoFaceAnalysisStat?version=3000";
    // 冠亚和值统计
    String TOTAL_INFO = "https://mo.1394x.com/pk10/GuanYaHeOmit?type=1&version=3000";
    /**
     * This differs from TOTAL_INFO only in type=2 instead of type=1.
     */
    String TOTAL_INFO2 = "https://mo.1394x.com/pk10/GuanYaHeOmit?type=2&version=3000";
}

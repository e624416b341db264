/*
 * Holds one app's settings: name, version, package, signing keys, callback and ordering data, plus
 * a list of app entries. Most values, including sizes, counts and points, are strings, so they
 * must be parsed before arithmetic. For example, Integer.parseInt("12") gives 12, and text that is
 * not a number throws NumberFormatException.
 */
package com.mirenor.zhushou.lt01.bean;

import java.util.List;

public class HomeAppListBean {

    public String id;
    public String unit;  //单位
    public String orderDes;
    public String appName;
    /**
     * rate is the only int field at the top level.
     */
    public int rate;
    public String juheSize;//apk大小
    public String callBackType;
    public String des;
    public String secretKey;
    public String callBackUrl; //回调接口
    public String juheOrder;//排序
    public String createTime;
    public String version;//版本号
    public String productionSignKey;
    public String appDownUrl;//apk下载地址
    public String debugSignKey;
    public String packName;//包名
    public String develop;//开发商

    /**
     * Holds the app entries. Each has download, display, task, sign-in, settlement and pop-up
     * image data.
     */
    public List<AppListBean> appList;
    public static class AppListBean {

        public String appName;//app名称
        public String appDownUrl; //app下载地址
        public String appType;
        public String yunModel; //云服务模式
        public String userId;
        public String appTag;
        public String signSet;
        public String depthSet;
        public String appDes; //app描述
        public String signNum;//签到数量文本
        public String createTime;
        public String tipImg;//弹窗广告图
        public String timeAve;
        /**
         * tipImgHeight and tipImgWidth are strings. Parse them before using them as pixel sizes.
         */
        public String tipImgHeight;//弹窗广告图高
        public String unFanNum; //未兑换数量
        public String rid;
        public String updateTime; //广告修改时间
        public String fanNum; //兑换数量
        public String depthPoint;//深度积分
        public String tipImgWidth; //弹窗广告图宽
        public String developId;
        public String taskTip;//任务说明
        public String howDo;//怎么做
        public String installTime;//安装时间
        public String installPoint;//注册安装积分
        public String easyDes; //简易描述
        public String startTime;// 广告生效时间
        public String id;
        public String auditTag; //审核版标记
        public String subText; //App的描述
        /**
         * siginCi and xianLiang are the only int fields in an entry. Every other scalar is a
         * string.
         */
        public int siginCi; //签到总计次数
        public String shiImg; //实图
        public String jieNum; //结算数量
        public String endTime; //广告停止时间
        public int xianLiang;
        public String remark;
        public String unJieNum; //未结算数量
        public String userName;
        public String userSubText;
        public String packName; //包名
        public String appJiePrice;//单价
        public String yuRatio;//结算比例
        /**
         * The element type is a wildcard, so elements can be read only as Object. Nothing can be
         * added except null.
         */
        public List<?> appSignPeiList;
        public String appIcon;//icon
        public String appPlat;
        public String siginPoint;
        public String connect;
        public String duoduoShow;
        public String siginDdzPoint;
        public String endJieTime; //兑换截止日期
        public String appSize;//apk大小
        public String appPrice;
        public String imei;
        public String advName;
        public String advDes;
        public String autoDown;
        /**
         * installNum and the point fields are strings like the other counts.
         */
        public String installNum;
        public String shiZuo;
        public String tipText;//弹窗广告文案
        public String installDdzPoint; //安装打豆赠送点数
        public List<AppImgListBean> appImgList;//图片列表
        public static class AppImgListBean {

            /**
             * Each image entry carries its own id, the owning appId, and a full-size URL and a
             * thumbnail URL.
             */
            public String imageUrl;
            public String appId;
            public String id;
            public String imageThUrl;
        }
    }
}

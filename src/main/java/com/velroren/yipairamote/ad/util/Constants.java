/*
 * Shared static settings for the ad code: on/off switches, preference keys and ad slot IDs for two
 * ad networks. Most fields are non-final, so other code can change them at runtime. getID reads
 * their values at the moment it is called.
 */
package com.velroren.yipairamote.ad.util;

public class Constants {

    public static boolean AD_Tencent_OFF = true;
    public static boolean AD_JRTT_OFF = true;

    public static String LOCATION="";
    public static String IS_FIRST_START = "IS_FIRST_START";
    public static String IS_GUIDE = "IS_GUIDE";

    public static int AD_SHOW_ORDER = 1;
    public static String YMD = "7/12/2020";
    public static boolean isUpdate = false;

    public final static String TencentAppId = "YOUR_TENCENT_APP_ID";
    public final static String Tencent_VIDEO_ID = "5020490699408004";
    public final static String Tencent_Banner_ID = "2010795679201002";
    public final static String Tencent_INFO_FLOW_LEFT_ID = "5060897699102067";//左导航
    public static String Tencent_INFO_FLOW_ID = "5060897699102067";//非左侧信息流
    public static final String Tencent_SCREEN_ID = "0";
    public static final String Tencent_COOPEN_ID = "6000994698391916";
    public static final String ZYAPPID = "YOUR_ZY_APP_ID";


    public final static String JRTT_APP_ID = "YOUR_JRTT_APP_ID";
    public static String JRTT_VIDEO_ID = "945009323";
    public static String JRTT_BANNER_ID = "945009324";
    public static String JRTT_COOPEN_ID = "887291624";
    public static String JRTT_SCREEN_ID = "0";
    public static String JRTT_INFO_FLOW_LEFT_ID = "945009325";//左导航
    public static String JRTT_INFO_FLOW_ID = "945009325";//非左侧信息流


    public static String mac;
    public static String Retype = "1";

    public final static String Url_TUIA = "https://engine.raisinsta.com/index/activity?appKey=YOUR_TUIA_APP_KEY&adslotId=260820";


    // 各广告位ID以“-”拼接
    public static String getID() {
        // Joins fourteen values with "-" in a fixed order: seven Tencent fields, then seven JRTT
        // fields. The result has thirteen separators, so splitting on "-" gives the fields back in
        // this order as long as no value contains "-" itself.
        return TencentAppId + "-" + Tencent_COOPEN_ID + "-" + Tencent_Banner_ID
                + "-" + Tencent_SCREEN_ID + "-" + Tencent_VIDEO_ID + "-" + Tencent_INFO_FLOW_ID
                + "-" + Tencent_INFO_FLOW_LEFT_ID + "-" + JRTT_APP_ID + "-" + JRTT_COOPEN_ID + "-" + JRTT_BANNER_ID
                + "-" + JRTT_SCREEN_ID + "-" + JRTT_VIDEO_ID + "-" + JRTT_INFO_FLOW_ID + "-" + JRTT_INFO_FLOW_LEFT_ID;
    }

}

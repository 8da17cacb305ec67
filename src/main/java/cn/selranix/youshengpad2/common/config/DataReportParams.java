/*
 * Fixed parameters for data reporting: numeric settings, identifier strings, and Chinese text
 * values for success, failure and three error categories.
 */
package cn.selranix.youshengpad2.common.config;

/**
 * 数据上报
 *
 * 参数
 */

public class DataReportParams {
    public static final int CHANNELID     = 100;
    public static final String XXTeaKey     = "YOUR_XXTEA_KEY";
    public static final String V700pro     = "V700pro";
    public final static int MAX_NUM = 100;
    public final static int Report_Interval = 10;
    public final static String UUID                     = "YOUR_REPORT_UUID";
    /**
     * FAIL and SUCCESS hold the Chinese words for failure and success, not English text.
     */
    public static final String FAIL = "失败";
    public static final String SUCCESS = "成功";


    public static final String ERROR_TYPE_PREVIOUS = "前置条件不通过";
    public static final String ERROR_TYPE_NETWORT = "服务端请求失败";
    public static final String ERROR_TYPE_LUA = "lua请求失败";
}

/*
 * Describes an Android or iOS client device; platform and sub_platform are boxed Integers, so
 * either may be null, and toString lists every field.
 */
package com.lanrovia.interfaces.info;

import java.io.Serializable;

/**
 * 设备信息
 */
public class DeviceInfo implements Serializable {
    public Integer platform;
    public Integer sub_platform;
    public String sys_version;
    public String imei;// 安卓imei，ios为空
    public String net_type;// 网络类型(WIFI,4G,3G..)
    public String idfa;// ios的idfa，安卓为空
    public String idfv;
    public String uuid;// 安卓imei，ios为空，android_id，uuid同步骤获取的uuid,apad没有imei，基本等于5个都是同一个

    /**
     * Quotes the String fields but not the Integer ones, so a null String prints as imei='null'
     * while a null platform prints as platform=null.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "platform=" + platform +
                ", sub_platform=" + sub_platform +
                ", sys_version='" + sys_version + '\'' +
                ", imei='" + imei + '\'' +
                ", net_type='" + net_type + '\'' +
                ", idfa='" + idfa + '\'' +
                ", idfv='" + idfv + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}

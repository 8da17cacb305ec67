/*
 * Serializable holder of public device fields, with a toString that lists every field, quotes the
 * String ones and prints unset values as null.
 */
package cn.selranix.youshengpad2.module.network;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    public String idfa;
    public String idfv;
    public String imei;
    public String net_type;
    /**
     * Integer rather than int, so platform and sub_platform can be null.
     */
    public Integer platform;
    public Integer sub_platform;
    public String sys_version;
    public String uuid;

    @Override
    public String toString() {
        return "DeviceInfo{platform=" + this.platform + ", sub_platform=" + this.sub_platform + ", sys_version='" + this.sys_version + '\'' + ", imei='" + this.imei + '\'' + ", net_type='" + this.net_type + '\'' + ", idfa='" + this.idfa + '\'' + ", idfv='" + this.idfv + '\'' + ", uuid='" + this.uuid + '\'' + '}';
    }
}

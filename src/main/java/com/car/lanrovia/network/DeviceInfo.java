/*
 * Serializable holder for device fields. Its snake_case public field names match the device_info
 * keys that RequestUtil writes by hand, and toString prints every field for logs.
 */
package com.car.lanrovia.network;

import com.lanrovia.interfaces.IEntity;

import java.io.Serializable;

public class DeviceInfo implements Serializable, IEntity {
    /**
     * The boxed Integer fields stay null when unset, and toString then prints null.
     */
    public Integer platform;
    public Integer sub_platform;
    public String sys_version;
    public String imei;
    public String net_type;
    public String idfa;
    public String idfv;
    public String uuid;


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

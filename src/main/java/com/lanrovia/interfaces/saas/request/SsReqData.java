/*
 * Generic request envelope: device, package and user info travel alongside a typed payload in
 * data, for example a TicketGetData.
 */
package com.lanrovia.interfaces.saas.request;

import com.lanrovia.interfaces.info.DeviceInfo;
import com.lanrovia.interfaces.info.PackageInfo;

import java.io.Serializable;

public class SsReqData<T> implements Serializable {
    public DeviceInfo device_info;
    public PackageInfo package_info;
    public UserInfo user_info;
    public T data;

    /**
     * The string form lists device, package and payload only; user_info is left out.
     */
    @Override
    public String toString() {
        return "YSReqData{" +
                "device_info=" + device_info +
                ", package_info=" + package_info +
                ", data=" + data +
                '}';
    }
}

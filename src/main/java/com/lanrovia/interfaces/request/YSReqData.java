/*
 * Generic request envelope that pairs device, package and user info with a payload of any type T.
 */
package com.lanrovia.interfaces.request;

import com.lanrovia.interfaces.info.DeviceInfo;
import com.lanrovia.interfaces.info.LoginInfo;
import com.lanrovia.interfaces.info.PackageInfo;

public class YSReqData<T> {
    public DeviceInfo device_info;
    public PackageInfo package_info;
    public T data;

    @Override
    public String toString() {
        // user_info is left out, so the printed form shows only device info, package info and the
        // payload.
        return "YSReqData{" +
                "device_info=" + device_info +
                ", package_info=" + package_info +
                ", data=" + data +
                '}';
    }

    public LoginInfo user_info;
}

/*
 * Typed mirror of the request envelope that RequestUtil builds by hand, with user, device, package
 * and data parts. toString leaves out user_info, so the login token is not printed.
 */
package com.car.lanrovia.network;

import com.lanrovia.interfaces.IEntity;

public class YSReqData<T> implements IEntity {
    public LoginInfo user_info;
    public DeviceInfo device_info;
    public PackageInfo package_info;
    public T data;

    @Override
    public String toString() {
        return "YSReqData{" +
                "device_info=" + device_info +
                ", package_info=" + package_info +
                ", data=" + data +
                '}';
    }
}

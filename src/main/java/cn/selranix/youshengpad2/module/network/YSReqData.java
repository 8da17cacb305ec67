/*
 * Typed form of the request envelope, with the user, device and package sections and a generic
 * data payload.
 */
package cn.selranix.youshengpad2.module.network;

public class YSReqData<T> {

    public LoginInfo user_info;
    public DeviceInfo device_info;
    public PackageInfo package_info;

    public T data;

    /**
     * user_info is left out here, so printing the object never shows the login token.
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

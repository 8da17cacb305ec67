/*
 * Plain holder for the device, package and login info that CommonWebView's bridge handlers fill in
 * for each request and turn into JSON for the page.
 */
package com.car.lanrovia.module.web.entity;

import ca.Keep2;

import com.lanrovia.interfaces.IEntity;
import com.lanrovia.interfaces.info.DeviceInfo;
import com.lanrovia.interfaces.info.LoginInfo;
import com.lanrovia.interfaces.info.PackageInfo;

@Keep2
public final class ApiParams implements IEntity {
    private DeviceInfo device_info;
    private PackageInfo package_info;
    /**
     * Takes a LoginInfo; the bridge handlers in CommonWebView fill only its login_token, uid and
     * cid before setting it.
     */
    private LoginInfo user_info;

    public final DeviceInfo getDevice_info() {
        return this.device_info;
    }

    public final PackageInfo getPackage_info() {
        return this.package_info;
    }

    public final LoginInfo getUser_info() {
        return this.user_info;
    }

    public final void setDevice_info(DeviceInfo deviceInfo) {
        this.device_info = deviceInfo;
    }

    public final void setPackage_info(PackageInfo packageInfo) {
        this.package_info = packageInfo;
    }

    public final void setUser_info(LoginInfo loginInfo) {
        this.user_info = loginInfo;
    }
}

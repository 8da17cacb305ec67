/*
 * Answers every geolocation prompt by allowing it and keeping that answer, so the map page gets
 * positions without asking the user.
 */
package com.car.lanrovia.smartStore.storeManagement

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient

class GeolocationGrantChromeClient :WebChromeClient() {
    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback
    ) {
        // 授权所有网站的位置信息访问请求
        callback.invoke(origin, true, true)
        super.onGeolocationPermissionsShowPrompt(origin, callback)
    }
}

/*
 * Shows one fixed toast for any failed request and does not read the throwable.
 */
package com.car.lanrovia.network;

import com.talmedex.base.utils.ToastUtil;

public class NetWorkErrorUtil {
    public NetWorkErrorUtil() {
    }

    public static void doAfterError(Throwable e) {
        ToastUtil.toastText("网络请求失败");
    }
}

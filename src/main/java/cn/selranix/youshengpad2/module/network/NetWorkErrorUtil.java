/*
 * Logs a failed network request's throwable at error level under a fixed tag.
 */
package cn.selranix.youshengpad2.module.network;

import app.log2.LogUtils;

public class NetWorkErrorUtil {
    public static void doAfterError(Throwable e) {
        LogUtils.error("网络请求错误", e);
    }
}

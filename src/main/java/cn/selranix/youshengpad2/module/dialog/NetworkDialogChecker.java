/*
 * Logs under the SpecificDialog tag whether NetworkUtils reports a mobile data connection; on the
 * other branch it also queries connectivity, and that result does not change the return value.
 */
package cn.selranix.youshengpad2.module.dialog;

import com.blankj.utilcode.util.NetworkUtils;

import app.log2.LogUtils;

public class NetworkDialogChecker {
    /**
     * 检查是否为移动网络数据，始终返回 true
     */
    public static boolean checkMobileData() {
        //判断是否为移动网络
        if (NetworkUtils.isMobileData()) {
            LogUtils.info("SpecificDialog", "NetworkUtils.isMobileData(): ture");
            return true;
        } else {
            LogUtils.info("SpecificDialog", "NetworkUtils.isMobileData() : false");
            NetworkUtils.isConnected();
            return true;
        }
    }
}

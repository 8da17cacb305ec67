/*
 * Invoking this no-argument callback turns a parsed activity-message response into app actions,
 * branching on its error code. For 509, the raw text is parsed again to get the service-close
 * notice. For 20027 and 200, the user is logged out when logged in or when the login state is not
 * -1. For 0, the first popup, if any, is shown and the time is stored on the activity. Any other
 * code, including a null response, does nothing.
 */
package com.car.lanrovia.module.main

import com.alibaba.fastjson.JSON
import com.car.lanrovia.utils.DialogUtils
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ActivityMessageResult
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import app.config.AppConfig
import app.log2.LogUtils

/**
 * 活动消息成功回调
 */
class ActivityMessageSuccessCallback(
    private val response: YSResponse<*>?,
    private val responseText: String?,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        when (response?.errcode) {
            509 -> { //后台配置关闭服务
                val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                val serviceCloseResponse: YSResponse<ServiceCloseResult>? = try {
                    // A parse failure is logged and yields null, so closeService receives a null
                    // notice.
                    JSON.parseObject(responseText, serviceCloseType)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                AppConfig.getInstance().closeService(serviceCloseResponse?.result?.notice)
            }
            20027 -> { //修复后台剔除登录问题
                if (AppConfig.getInstance().isLogin() || AppConfig.getInstance().getLoginState() != -1) {
                    AppConfig.getInstance().logout()
                }
            }
            200 -> {
                if (AppConfig.getInstance().isLogin() || AppConfig.getInstance().getLoginState() != -1) {
                    AppConfig.getInstance().logout()
                }
            }
            0 -> {
                // A null result returns at once. The cast assumes the payload is an
                // ActivityMessageResult.
                val result = (response?.result ?: return) as ActivityMessageResult
                val popupListSize = result?.popup_list?.size ?: 0

                if (popupListSize > 0) { //有弹窗消息
                    // The timestamp is set only when there is a popup to show.
                    activity.lastTimeGetAppActivityMessage = System.currentTimeMillis()
                    val activityMessage: ActivityMessageResult.Popup? = result?.popup_list?.get(0)
                    DialogUtils.showActivityMessage(activity, activityMessage)
                }
            }
        }
    }
}

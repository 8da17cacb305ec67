/*
 * Acts on a parsed coupon-publish response by its errcode once workOnUI runs it: 509 shows the
 * service-close notice, 20027 and 200 log the session out, and 0 calls the caller's onSuccess. A
 * null response returns at once, so onSuccess fires only for errcode 0.
 */
package com.car.lanrovia.smartStore.coupon

import app.config.AppConfig
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

// ============================================================================
// 5. 成功处理器
// ============================================================================
class SendCouponSuccessHandler(
    private val response: YSResponse<Any?>?,
    private val responseBody: String?,
    private val onSuccess: () -> Unit
)  :() -> Unit {
    override fun invoke() {
        if (response == null) {
            Exception("协议解析错误")
            return
        }

        when (response.errcode?.toInt()) {
            // 服务关闭
            509 -> {
                // The raw body is parsed a second time with the ServiceCloseResult type to reach
                // notice; if that parse fails, showNotice receives null.
                val typeToken = SendCouponServiceCloseTypeToken().type
                val closeResponse = try {
                    JSON.parseObject<YSResponse<ServiceCloseResult>>(responseBody, typeToken)
                } catch (ex: Exception) {
                    LogUtils.info("fromJson", ex.toString())
                    null
                }

                AppConfig.session.showNotice(closeResponse?.result?.notice)
            }

            // 登出错误
            20027, 200 -> {
                // Logs out when the session reports logged in, or when getLoginState returns
                // anything other than -1.
                if (AppConfig.session.isLoggedIn() || AppConfig.session.getLoginState() != -1) {
                    AppConfig.session.logout()
                }
            }

            // 成功
            0 -> {

               onSuccess.invoke()
            }

            // 其他错误
            else -> {

                // message takes priority over errmsg, and an empty string is used when both are
                // null.
                val errorRes = response.message ?: response.errmsg ?: ""
                Exception(errorRes)
                response.errcode.toInt()
            }
        }
    }

    // ServiceClose 类型标记
    private class SendCouponServiceCloseTypeToken : TypeToken<YSResponse<ServiceCloseResult>>()

}

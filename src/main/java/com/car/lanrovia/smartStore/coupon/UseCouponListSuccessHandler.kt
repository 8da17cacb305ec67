/*
 * Acts on the parsed coupon-status page by its errcode once workOnUI runs it: 509 shows the
 * service-close notice, 20027 and 200 log the session out, and 0 posts the page into the view
 * model. Any other code, a null errcode included, throws. A null response returns before any of
 * this and leaves model unchanged.
 */
package com.car.lanrovia.smartStore.coupon

import app.config.AppConfig
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.PageDataBean
import com.car.lanrovia.smartStore.beans.UseCouponStatusBean
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

// ============================================================================
// 5. 成功处理器
// ============================================================================
class UseCouponListSuccessHandler(
    private val response: YSResponse<PageDataBean<ArrayList<UseCouponStatusBean>>>?,
    private val responseBody: String?,
    private val model: CouponMainViewModel
)  :() -> Unit {
    override fun invoke() {
        if (response == null) {
            Exception("协议解析错误")
            return
        }

        when (response.errcode?.toInt()) {
            // 服务关闭
            509 -> {
                // The raw body is parsed again with the ServiceCloseResult type to reach notice;
                // if that parse fails, showNotice receives null.
                val typeToken = UseCouponServiceCloseTypeToken().type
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
                // Posts response.result, the whole page object, to useCouponStatusBeanList.
                model.useCouponStatusBeanList.postValue(response.result)
            }

            // 其他错误
            else -> {

                val errorRes = response.message ?: response.errmsg ?: ""
                // The exception text is message, else errmsg, else an empty string; the request
                // function gave workOnUI UseCouponListErrorHandler as its catch.
                throw Exception(errorRes)
                response.errcode.toInt()
            }
        }
    }

    // ServiceClose 类型标记
    private class UseCouponServiceCloseTypeToken : TypeToken<YSResponse<ServiceCloseResult>>()

}

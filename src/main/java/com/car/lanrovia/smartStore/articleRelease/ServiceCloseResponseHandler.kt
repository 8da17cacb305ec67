/*
 * Acts on a parsed YSResponse by its errcode when invoked: 0 passes the result to onSuccess, 200
 * and 20027 sign out, 509 reparses the raw JSON to show a service-closed notice, and a null
 * response or any other code toasts and logs an error.
 */
package com.car.lanrovia.smartStore.articleRelease

import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.talmedex.base.utils.ToastUtil
import app.config.AppConfig
import logger.Logger2

class ServiceCloseResponseHandler<T>(
    private val response: YSResponse<T>?,
    private val json: String,
    private val onSuccess: (T?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A null response means the body could not be parsed, so the logged code falls back to -1.
        if (response == null) {
            val errCode = response?.errcode ?: -1
            val e = Exception("协议解析错误")
            ToastUtil.toastText(e.message)
            Logger2.log("请求错误$errCode${e.message}")
        } else when (response.errcode) {
            0 -> {
                val r = response.result
                onSuccess(r)
            }
            200, 20027 -> {
                // session no longer valid: sign out when a user is still present
                if (AppConfig.getInstance().isLogin() || AppConfig.getInstance().getUserId() != -1) {
                    AppConfig.getInstance().logout()
                }
            }
            509 -> {
                // The raw json is parsed again so that result is read as ServiceCloseResult, which
                // the generic T does not give.
                val type = ServiceCloseTypeToken().type
                val bean = try {
                    JSON.parseObject<YSResponse<ServiceCloseResult>>(
                        json,
                        type
                    )
                } catch (e: Exception) {
                    // On a parse failure bean is null, so showServiceClose receives a null notice.
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                AppConfig.getInstance().showServiceClose(bean?.result?.notice)
            }
            else -> {
                val errCode: Int = response.errcode
                // The text falls back from message to errmsg, then to an empty string.
                val e = Exception(
                    response.message ?: response.errmsg ?: ""
                )
                ToastUtil.toastText(e.message)
                Logger2.log("请求错误$errCode${e.message}")
            }
        }
    }
}

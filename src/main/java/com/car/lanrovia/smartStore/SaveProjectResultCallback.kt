/*
 * Acts on a parsed save reply by its errcode and runs as the workOnUI handler. Code 509 re-parses
 * the kept JSON for a service-close notice. Codes 20027 and 200 log the session out. Code 0 posts
 * the result id to the view model, and other codes show an error message.
 */
package com.car.lanrovia.smartStore

import app.config.AppConfig
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import logger.Logger2

class SaveProjectResultCallback(
    private val response: YSResponse<Int>?,
    private val json: String?,
    private val isOrderId: Boolean,
    private val viewModel: AddNewAppointmentViewModel
) : Function0<Unit> {

    override fun invoke() {
        if (response == null) {
            // the parse error is only reported to the user, not thrown
            Exception("协议解析错误")
            Logger2.showMessage("新增预约出错")
            return
        }

        when (response?.errcode?.toInt()) {
            509 -> {
                // The reply is parsed again with ServiceCloseResult as the result type, since the
                // first parse assumed Int. A failed parse passes null to showNotice.
                val type = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                val j = try {
                    JSON.parseObject<YSResponse<ServiceCloseResult>>(json, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                AppConfig.session.showNotice(j?.result?.notice)
            }
            20027, 200 -> {
                // Logout runs only when the session still looks active: logged in, or holding a
                // userId other than -1.
                if (AppConfig.session.isLoggedIn()
                    || AppConfig.session.userId != -1
                ) {
                    AppConfig.session.logout()
                }
            }
            0 -> {
                val result = response.result
                if (result == null) {
                    // isOrderId picks the target: true writes viewModel.orderId, false writes
                    // backId. For example, result 42 with isOrderId false posts 42 to backId.
                    if (isOrderId) {
                        viewModel.orderId.postValue(null)
                    } else {
                        viewModel.backId.postValue(null)
                    }
                } else {
                    if (isOrderId) {
                        viewModel.orderId.postValue(result.toInt())
                    } else {
                        viewModel.backId.postValue(result.toInt())
                    }
                }
            }
            else -> {
                // the error code must be set here; the error itself is only reported to the user
                response.errcode!!.toInt()
                Exception(response.message ?: response.errmsg ?: "")
                Logger2.showMessage("新增预约出错")
            }

        }

    }


}

/*
 * Runs on the UI side and branches on the response's errcode. Null shows a parsing error, and 509
 * reparses the raw text for a service-closed notice. Codes 20027 and 200 log out an active
 * session, 0 posts the summary to summaryLiveData, and any other code shows its message.
 */
package com.car.lanrovia.smartStore.storeConsumer

import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.ConsumerListResponse
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import app.config.AppConfig
import app.log2.LogUtils
import logger.Logger2

class SummaryResponseHandler(
    val response: YSResponse<*>?,
    val responseText: String?,
    val model: StoreConsumerViewModel
) : () -> Unit {
    override fun invoke() {
        handle()
    }

    private fun handle() {
        // The response is null when parsing failed, so the shown code is -1.
        if (response == null) {
            val errorCode = response?.errcode ?: -1
            val it = Exception("协议解析错误")
            Logger2.show("请求错误${errorCode}${it.message}")
            return
        }
        val errcode = response.errcode
        // 509 needs the raw text because the closing notice is read from ServiceCloseResult, not
        // from the generic response.
        if (errcode == 509) {
            //停止服务
            val type = ServiceCloseTypeToken().type
            val data = try {
                JSON.parseObject(responseText, type) as YSResponse<ServiceCloseResult?>?
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            AppConfig.getSession().onServiceClosed(data?.result?.notice)
            return
        } else if (errcode == 20027 || errcode == 200) {
            // Logout runs only if the session is logged in or its login state differs from -1.
            if (AppConfig.getSession().isLoggedIn() || (AppConfig.getSession().getLoginState() != -1)) {
                AppConfig.getSession().logout()
            }
            return
        } else if (errcode == 0) {
            //成功
            val result = response.result as ConsumerListResponse?
            model.summaryLiveData.postValue(result?.summary)
            return
        } else {
            // The message falls back from message to errmsg, and then to an empty string.
            val errorCode = response.errcode!!
            val it = Exception(response.message ?: response.errmsg ?: "")
            Logger2.show("请求错误${errorCode}${it.message}")
            return
        }
    }
}

/*
 * Acts on a parsed consumer-list response by its errcode. Code 0 publishes the result to
 * consumerListLiveData, and 509 shows a notice taken from a second parse of the raw JSON. Codes
 * 20027 and 200 log the session out. Any other code, or a null response, is only logged.
 */
package com.car.lanrovia.smartStore.storeConsumer

import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.ConsumerListResponse
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import app.config.AppConfig
import logger.Logger2

class ConsumerListResultTask(
    private val response: YSResponse<*>?,
    private val serviceCloseJson:  String?,
    private val model: StoreConsumerViewModel
) : () -> Unit {

    override fun invoke() {
        if (response == null) {
            Logger2.error("请求错误${"-1" + Exception("协议解析错误").message}")
        } else {
            when (response.errcode) {
                509 -> {
                    // The raw body is parsed again as YSResponse<ServiceCloseResult>. If that
                    // fails or has no result, showNotice receives null.
                    val serviceCloseRP =
                        try {
                            JSON.parseObject<YSResponse<ServiceCloseResult>>(
                                serviceCloseJson,

                                object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            )
                        } catch (e: Exception) {
                            LogUtils.info("fromJson" , e.toString())
                            null
                        }
                    AppConfig.session().showNotice(
                        serviceCloseRP?.result?.notice
                    )
                }

                20027, 200 -> {
                    // Logout runs when the session reports logged in, or when loginState is
                    // anything other than -1.
                    if (AppConfig.session().isLoggedIn || AppConfig.session().loginState() != -1) {
                        AppConfig.session().logout()
                    }
                }

                0 -> {
                    // A missing result is still posted, as null, so observers get an update in
                    // that case too.
                    if (response.result == null) {
                        model.consumerListLiveData.postValue(null)
                    } else {
                        model.consumerListLiveData.postValue(response.result as ConsumerListResponse)
                    }
                }

                else -> {
                    // message is used before errmsg. For example, errcode 7 with only errmsg
                    // "busy" logs the prefix followed by 7busy.
                    val msg = response.message ?: response.errmsg ?: ""
                    val exception = Exception(msg)
                    Logger2.error("请求错误${response.errcode}${exception.message}")
                }
            }
        }
    }
}

/*
 * Dispatches a parsed consumer-order response on errcode. Code 0 posts the result to
 * consumerOrderListLiveData, and 509 shows a notice from a second parse of the raw JSON. Codes
 * 20027 and 200 log the session out. Any other code, or a null response, only produces a log line.
 */
package com.car.lanrovia.smartStore.storeConsumer

import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.ConsumerOrderbean
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import app.config.AppConfig
import logger.Logger2

class ConsumerOrderResultTask(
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
                    // The raw text is parsed again with ConsumerOrderServiceCloseTypeToken. A
                    // parse failure or a missing result makes showNotice receive null.
                    val serviceCloseRP =
                        try {
                            JSON.parseObject<YSResponse<ServiceCloseResult>>(
                                serviceCloseJson,

                                ConsumerOrderServiceCloseTypeToken().type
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
                    // Logout happens if the session says logged in, or if loginState is not -1.
                    if (AppConfig.session().isLoggedIn || AppConfig.session().loginState() != -1) {
                        AppConfig.session().logout()
                    }
                }

                0 -> {
                    // A null result is posted as null, so observers are still notified.
                    if (response.result == null) {
                        model.consumerOrderListLiveData.postValue(null)
                    } else {
                        model.consumerOrderListLiveData.postValue(response.result as ConsumerOrderbean)
                    }
                }

                else -> {
                    // message takes precedence over errmsg. For example, errcode 7 with only
                    // errmsg "busy" logs the prefix and then 7busy.
                    val msg = response.message ?: response.errmsg ?: ""
                    val exception = Exception(msg)
                    Logger2.error("请求错误${response.errcode}${exception.message}")
                }
            }
        }
    }
}

/*
 * Logs a request error with the parsed response's errcode, or -890 when there is none, followed by
 * the exception message.
 */
package com.car.lanrovia.smartStore.storeConsumer

import com.lanrovia.interfaces.response.YSResponse
import logger.Logger2

class ConsumerOrderErrorHandler(private val response: YSResponse<*>?) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        val code = response?.errcode ?: -890
        Logger2.error("请求错误${code}${it.message}")
    }
}

/*
 * An exception callback that logs a warning with the response's errcode, or -890 when the response
 * is null, followed by the exception message.
 */
package com.car.lanrovia.smartStore.storeConsumer

import com.lanrovia.interfaces.response.YSResponse
import logger.Logger2

internal class ConsumerListErrorHandler(private val response: YSResponse<*>?) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Logger2.warn("请求错误${response?.errcode ?: -890}" + it.message)
    }
}

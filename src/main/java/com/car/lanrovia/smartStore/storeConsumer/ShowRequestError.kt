/*
 * Shows a request error that combines the response's errcode, or -890 without a response, with the
 * exception message.
 */
package com.car.lanrovia.smartStore.storeConsumer

import com.lanrovia.interfaces.response.YSResponse
import logger.Logger2

class ShowRequestError(val response: YSResponse<*>?) : (Exception) -> Unit {
    override fun invoke(t: Exception) {
        handle(t)
    }

    private fun handle(t: Exception) {
        val errorCode = response?.errcode ?: -890
        Logger2.show("请求错误${errorCode}${t.message}")
    }
}

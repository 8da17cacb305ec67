/*
 * Logs an exception from the request path and shows its message to the user.
 */
package com.car.lanrovia.smartStore.storeConsumer

import app.log2.LogUtils
import logger.Logger2

class ShowNetworkError(val e: Exception) : () -> Unit {
    override fun invoke() {
        handle()
    }

    private fun handle() {
        LogUtils.info("HTTP==LOG", e.toString())
        Logger2.show("请求错误-888${e.message}")
    }
}

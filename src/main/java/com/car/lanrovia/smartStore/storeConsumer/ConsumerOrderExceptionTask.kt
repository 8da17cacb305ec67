/*
 * Logs an exception caught by consumerOrderRequest, once with its text and once as a -888 request
 * error.
 */
package com.car.lanrovia.smartStore.storeConsumer

import app.log2.LogUtils
import logger.Logger2

class ConsumerOrderExceptionTask(private val e: Exception) : () -> Unit{
    override fun invoke() {
        LogUtils.info("HTTP==LOG", e.toString())
        Logger2.error("请求错误${"-888" + e.message}")
    }

}

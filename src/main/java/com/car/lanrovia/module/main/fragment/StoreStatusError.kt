/*
 * Logs a store-status failure from a caught exception with the fixed code -888, both as info and
 * as a warning.
 */
package com.car.lanrovia.module.main.fragment

import app.log2.LogUtils
import logger.Logger2

class StoreStatusError(private val throwable: Exception) : () -> Unit {

    override fun invoke() {
        LogUtils.info("HTTP==LOG", throwable.toString())
        Logger2.warn("获取门店状态异常-888:" + throwable.message)
    }
}

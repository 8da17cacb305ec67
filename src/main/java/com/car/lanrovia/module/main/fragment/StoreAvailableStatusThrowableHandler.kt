/*
 * Reports an exception from the availability request: toString() at info level, then a warning
 * tagged -888 with its message.
 */
package com.car.lanrovia.module.main.fragment

import app.log2.LogUtils
import logger.Logger2

class StoreAvailableStatusThrowableHandler(
    private val throwable: Exception
) : Function0<Unit> {
    override fun invoke() {
        LogUtils.info(
            "HTTP==LOG",
            throwable.toString()
        )
        Logger2.warn(
            "获取门店可用状态-888:${throwable.message}"
        )
    }
}

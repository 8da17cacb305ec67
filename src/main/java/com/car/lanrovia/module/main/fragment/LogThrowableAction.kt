/*
 * Deferred action that, when run, logs a captured exception to both logging backends under fixed
 * tags.
 */
package com.car.lanrovia.module.main.fragment

import app.log2.LogUtils
import logger.Logger2 as Logger

internal class LogThrowableAction(private val throwable: java.lang.Exception) : () -> Unit {

    override fun invoke() {
        LogUtils.error("HTTP==LOG", throwable)
        Logger.warn("申请试用异常-888:${throwable.message}")
    }
}

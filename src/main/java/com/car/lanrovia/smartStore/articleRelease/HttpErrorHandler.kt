/*
 * Reports a failed request when invoked: logs the exception, shows its message as a toast, then
 * writes a tagged log line.
 */
package com.car.lanrovia.smartStore.articleRelease

import app.log2.LogUtils
import com.talmedex.base.utils.ToastUtil
import logger.Logger2

class HttpErrorHandler(private val exception: Exception) : () -> Unit {
    override fun invoke() {
        LogUtils.info("HTTP==LOG",exception.toString())
        ToastUtil.toastText(exception.message)
        Logger2.log("请求错误-888${exception.message}")
    }

}

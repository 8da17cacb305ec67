/*
 * Reports the failure captured at construction: it logs the exception, toasts its message and logs
 * an error tagged -888.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.talmedex.base.utils.ToastUtil
import app.log2.LogUtils
import logger.Logger2

class ArticleResultFailureHandler(private val e: Exception) : (() -> Unit) {
    override fun invoke() {
        LogUtils.info("HTTP==LOG", e.toString())
        ToastUtil.toastText(e.message)
        Logger2.error("请求错误-888" + e.message)
    }
}

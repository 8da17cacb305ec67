/*
 * Error callback that shows the exception message as a toast and logs it with the response's error
 * code, or -890 when there is no response.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.lanrovia.interfaces.response.YSResponse
import com.talmedex.base.utils.ToastUtil
import logger.Logger2

internal class ArticleDetailErrorHandler(
    private val responseEntity: YSResponse<*>?
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        ToastUtil.toastText(e.message)
        Logger2.logError("请求错误${responseEntity?.errcode ?: -890}${e.message}")
    }
}

/*
 * Callback for failed requests: it shows the exception message as a toast and logs it with the
 * response errcode, or -890 when the response is null.
 */
package com.car.lanrovia.smartStore.articleRelease

import logger.Logger2
import com.lanrovia.interfaces.response.YSResponse
import com.talmedex.base.utils.ToastUtil

class ArticleReleaseErrorHandler(private val response : YSResponse<String>?) : (Exception) -> Unit {
    override fun invoke(p1 : Exception) {
        val code = response?.errcode ?: -890
        ToastUtil.toastText(p1.message)
        Logger2.record("请求错误$code" + p1.message)
    }
}

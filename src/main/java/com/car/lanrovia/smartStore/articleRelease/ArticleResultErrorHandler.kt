/*
 * Reports an exception on the UI: it toasts the message and logs it with the response's errcode,
 * or with -890 when the response is null.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.car.lanrovia.smartStore.beans.ArticleResultBean
import com.lanrovia.interfaces.response.YSResponse
import com.talmedex.base.utils.ToastUtil
import logger.Logger2

class ArticleResultErrorHandler(
    private val response: YSResponse<ArticleResultBean>?
) : ((Exception) -> Unit) {
    override fun invoke(exception: Exception) {
        val server = response?.errcode ?: -890
        ToastUtil.toastText(exception.message)
        Logger2.error("请求错误$server" + exception.message)
    }
}

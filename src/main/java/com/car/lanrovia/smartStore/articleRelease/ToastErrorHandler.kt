/*
 * Handles a request exception by toasting its message and logging it with the response's errcode,
 * or -890 when there is no response.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.lanrovia.interfaces.response.YSResponse
import com.talmedex.base.utils.ToastUtil
import logger.Logger2

class ToastErrorHandler(private val response: YSResponse<*>?) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        val errCode = response?.errcode ?: -890
        ToastUtil.toastText(it.message)
        Logger2.log("请求错误$errCode${it.message}")
    }
}

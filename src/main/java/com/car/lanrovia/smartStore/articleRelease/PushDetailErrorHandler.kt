/*
 * Catch handler that toasts the exception message and reports it with the response's errcode, or
 * with -890 when there is no response or no errcode.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.lanrovia.interfaces.response.YSResponse
import com.talmedex.base.utils.ToastUtil
import logger.Logger2

class PushDetailErrorHandler(private val data: YSResponse<*>?) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        var code = -890
        data?.run {
            errcode?.let {
                code = it
            }
        }
        ToastUtil.toastText(it.message)
        Logger2.report("请求错误$code${it.message}")
    }
}

/*
 * Catch callback that logs a warning with the response errcode and the exception message, using
 * -890 when no response was parsed.
 */
package com.car.lanrovia.module.main.fragment

import com.lanrovia.interfaces.response.YSResponse
import logger.Logger2 as Logger

internal class ShowRequestErrorAction(private val data: YSResponse<Any>?) : (java.lang.Exception) -> Unit {
    override fun invoke(it: Exception) {
        var errorCode = data?.errcode ?: -890
        Logger.warn("申请试用异常${errorCode}:${it.message}")
    }
}

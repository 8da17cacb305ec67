/*
 * Adapts an optional response into an exception callback; invoking it only reads the response's
 * error code.
 */
package com.car.lanrovia.module.main

import com.lanrovia.interfaces.response.YSResponse

/**
 * 活动消息错误处理器
 */
class ActivityMessageErrorHandler(private val response: YSResponse<*>?) : (Exception) -> Unit {
    override fun invoke(ex: Exception) {
        response?.errcode
    }
}

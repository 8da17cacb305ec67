/*
 * Wraps the parsed coupon-publish response as the (Exception) -> Unit catch callback that
 * sendCouponRequest passes to workOnUI, next to the success handler.
 */
package com.car.lanrovia.smartStore.coupon

import com.lanrovia.interfaces.response.YSResponse

// ============================================================================
// 4. 错误处理器
// ============================================================================
class SendCouponErrorHandler(
    private val response: YSResponse<Any?>?
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        response?.errcode?.toInt()
    }
}

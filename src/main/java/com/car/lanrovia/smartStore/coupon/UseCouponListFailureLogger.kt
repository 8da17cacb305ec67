/*
 * Turns an exception caught in useCouponListRequest into a no-argument callback for workOnUI,
 * which logs its text under the HTTP==LOG tag.
 */
package com.car.lanrovia.smartStore.coupon

import app.log2.LogUtils

// ============================================================================
// 6. 失败处理器
// ============================================================================
class UseCouponListFailureLogger(private val exception: Exception) :() -> Unit {
    override fun invoke() {
        LogUtils.info("HTTP==LOG", exception.toString())
    }
}

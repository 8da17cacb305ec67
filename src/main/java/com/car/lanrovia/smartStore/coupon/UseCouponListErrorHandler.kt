/*
 * Wraps the parsed coupon-status page response as the (Exception) -> Unit catch callback that
 * useCouponListRequest passes to workOnUI, next to UseCouponListSuccessHandler, whose else branch
 * throws.
 */
package com.car.lanrovia.smartStore.coupon

import com.car.lanrovia.smartStore.beans.PageDataBean
import com.car.lanrovia.smartStore.beans.UseCouponStatusBean
import com.lanrovia.interfaces.response.YSResponse

// ============================================================================
// 4. 错误处理器
// ============================================================================
class UseCouponListErrorHandler(
    private val response: YSResponse<PageDataBean<ArrayList<UseCouponStatusBean>>>?
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        response?.errcode?.toInt()
    }
}

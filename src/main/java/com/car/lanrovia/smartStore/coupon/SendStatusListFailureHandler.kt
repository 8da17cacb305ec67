/*
 * A function object that shows the distribution-status list failure message for any exception
 * passed to it.
 */
package com.car.lanrovia.smartStore.coupon

import com.car.lanrovia.smartStore.beans.PageDataBean
import com.car.lanrovia.smartStore.beans.SendCouponStatusBean
import com.lanrovia.interfaces.response.YSResponse
import logger.Logger2

class SendStatusListFailureHandler(
    private val response: YSResponse<PageDataBean<ArrayList<SendCouponStatusBean>>>?,
) : (Exception) -> Unit {
    /**
     * The captured response is read for its errcode, but only the fixed message is shown.
     */
    override fun invoke(exception: Exception) {
        val responseCode = response?.errcode?.toInt()
        Logger2.show("获取派发情况列表失败")
    }
}

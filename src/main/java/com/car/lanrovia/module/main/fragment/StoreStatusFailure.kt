/*
 * Logs a store-status exception with the server errcode from the parsed response, or with -890
 * when none was parsed; for example, errcode 509 logs with 509.
 */
package com.car.lanrovia.module.main.fragment

import com.car.lanrovia.smartStore.beans.StoreStatusBean
import com.lanrovia.interfaces.response.YSResponse
import logger.Logger2

class StoreStatusFailure(private val data: YSResponse<StoreStatusBean>?) : (Exception) -> Unit {

    override fun invoke(it: Exception) {
        val errCode = data?.errcode ?: -890
        Logger2.warn("获取门店状态异常$errCode:" + it.message)
    }
}

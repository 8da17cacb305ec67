/*
 * Logs a store-menu failure with the response's errcode, or -890 when no response was parsed.
 */
package com.car.lanrovia.module.main.fragment

import logger.Logger2
import com.lanrovia.interfaces.response.YSResponse

class MineStoreMenuOnError(private val response: YSResponse<*>?) : (Exception)->Unit {
    override fun invoke(it: Exception) {
        Logger2.warn("获取门店菜单列表异常"+(response?.errcode?:-890)+":"+it.message)
    }
}

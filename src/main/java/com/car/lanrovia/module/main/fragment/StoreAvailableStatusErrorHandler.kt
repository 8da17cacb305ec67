/*
 * Logs a warning for the exception it receives, tagged with the response errcode, or -890 when
 * data or its errcode is null.
 */
package com.car.lanrovia.module.main.fragment

import com.car.lanrovia.smartStore.beans.StoreAvailableStatusBean
import com.lanrovia.interfaces.response.YSResponse
import logger.Logger2

class StoreAvailableStatusErrorHandler(
    private val data: YSResponse<StoreAvailableStatusBean>?
) : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        Logger2.warn(
            "获取门店可用状态${data?.errcode ?: -890}:${exception.message}"
        )
    }
}

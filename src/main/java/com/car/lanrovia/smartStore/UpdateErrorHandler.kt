/*
 * Function object that fits an (Exception) -> Unit catch slot; it ignores the exception and logs a
 * fixed error line.
 */
package com.car.lanrovia.smartStore

import com.lanrovia.interfaces.response.YSResponse
import logger.Logger2

@Suppress("SpellCheckingInspection")
class UpdateErrorHandler(private val response: YSResponse<*>?) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        response?.errcode?.toInt()
        Logger2.log("新增预约出错")
    }
}

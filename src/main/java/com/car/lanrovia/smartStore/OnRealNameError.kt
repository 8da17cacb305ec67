/*
 * Error callback for the real-name fuzzy search that shows one fixed toast whatever the errcode.
 */
package com.car.lanrovia.smartStore

import com.lanrovia.interfaces.response.YSResponse
import logger.Logger2

internal class OnRealNameError(private val ysResponse: YSResponse<*>?) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        when (ysResponse?.errcode) {

        }
        Logger2.toast("真实姓名模糊搜索出错")
    }

}

/*
 * Catch callback for setOrderStatusRequest: every errcode, null included, and any exception lead
 * to the same error message.
 */
package com.car.lanrovia.smartStore

import com.lanrovia.interfaces.response.YSResponse
import logger.Logger2

class SetOrderStatusFailureCallback(private val response: YSResponse<String>?) :
    Function1<Exception, Unit> {

    override fun invoke(it: Exception) {
        when (response?.errcode?.toInt()) {
            else -> Logger2.showMessage("修改项目详情出错")
        }
    }
}

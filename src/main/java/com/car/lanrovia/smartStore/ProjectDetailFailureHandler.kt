/*
 * Shows the project-detail error toast whenever invoked with an exception, without logging the
 * exception.
 */
package com.car.lanrovia.smartStore

import logger.Logger2
import com.lanrovia.interfaces.response.YSResponse

class ProjectDetailFailureHandler(private val response: YSResponse<*>?) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        Logger2.showToast("获取项目详情出错")
    }
}

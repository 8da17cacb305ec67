/*
 * Holds an exception and, when invoked, logs it under "HTTP==LOG" and shows the project-detail
 * error toast.
 */
package com.car.lanrovia.smartStore

import app.log2.LogUtils
import logger.Logger2

class RequestFailureCallback(private val exception: Exception)
    : () -> Unit {
    override fun invoke() {

        LogUtils.info("HTTP==LOG", exception.toString())
        Logger2.showToast("获取项目详情出错")
    }
}

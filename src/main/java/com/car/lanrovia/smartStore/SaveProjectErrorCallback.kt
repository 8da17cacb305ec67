/*
 * Logs the caught exception under the HTTP log tag, then shows a save error message.
 */
package com.car.lanrovia.smartStore

import app.log2.LogUtils
import logger.Logger2

class SaveProjectErrorCallback(private val error: Exception) : Function0<Unit> {
    override fun invoke() {
        LogUtils.info("HTTP==LOG", "$error")
        Logger2.showMessage("新增预约出错")
    }
}

/*
 * Measures this app's own network traffic by reading the per-UID byte counters on each timer tick.
 * Each reading is compared with the previous one, and the difference is passed to the callback as
 * two strings. The last readings are held in this single object, so every caller shares one
 * sampling sequence.
 */
package com.car.lanrovia.utils

import android.net.TrafficStats
import com.talmedex.base.utils.ApplicationUtils

object NetSpeedUtils {

    /**
     * Start unset (-1), so the first tick only records the UID totals and reports zero.
     */
    private var lastRxKb: Long = -1 // 上一次接收数据量
    private var lastTxKb: Long = -1 // 上一次发送数据量

    fun onTimerTick() {
        updateSpeed()
    }

    private fun updateSpeed() {
        val context = ApplicationUtils.instance.application
        val currentRxKb = getRxKb()
        val currentTxKb = getTxKb()

        // For example, a last value of 1000 and a current value of 1024 give 24, meaning the
        // kilobytes moved since the previous tick. On the first tick the result is 0.
        val rxSpeed = if (lastRxKb < 0) 0L else currentRxKb - lastRxKb
        val txSpeed = if (lastTxKb < 0) 0L else currentTxKb - lastTxKb

        // Stored before the callback runs, so the next tick compares against this reading even
        // when no callback is set.
        lastRxKb = currentRxKb
        lastTxKb = currentTxKb

        speedCallback?.onSpeedUpdate("${rxSpeed} kb/s","${txSpeed} kb/s")
    }


    // Getter for speedCallback
    var speedCallback: SpeedCallback? = null // 添加回调
        get() = field

    /**
     * When the platform reports UNSUPPORTED, this returns 0. Division by 1024 drops any remainder,
     * so 2047 bytes counts as 1.
     */
    fun getRxKb(): Long {
        val rxBytes =
            TrafficStats.getUidRxBytes(ApplicationUtils.instance.application.applicationInfo.uid)
        return if (rxBytes == TrafficStats.UNSUPPORTED.toLong()) 0 else rxBytes / 1024
    }

    fun getTxKb(): Long {
        val txBytes =
            TrafficStats.getUidTxBytes(ApplicationUtils.instance.application.applicationInfo.uid)
        return if (txBytes == TrafficStats.UNSUPPORTED.toLong()) 0 else txBytes / 1024
    }

    // 回调接口，用于更新 UI
    interface SpeedCallback {
        fun onSpeedUpdate(rxSpeed: String, txSpeed: String)
    }

}

/*
 * Timer task whose every run advances the speed sampler one tick.
 */
package com.car.lanrovia.utils

import java.util.TimerTask

// 定时刷新网速
class MeasuringTask : TimerTask() {
    override fun run() {
        NetSpeedUtils.onTimerTick()
    }
}

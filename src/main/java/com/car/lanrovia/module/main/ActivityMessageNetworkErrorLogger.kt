/*
 * Holds an exception and, when invoked, logs its string form under HTTP==LOG.
 */
package com.car.lanrovia.module.main

import app.log2.LogUtils

/**
 * 活动消息网络错误记录器
 */
class ActivityMessageNetworkErrorLogger(private val exception: Exception) : () -> Unit {
    override fun invoke() {
        LogUtils.info("HTTP==LOG", exception.toString())
    }
}

/*
 * Deferred action that, when run, logs a captured exception under the HTTP==LOG tag.
 */
package com.car.lanrovia.module.main.fragment

import app.log2.LogUtils

internal class MineStoreLogAction(private val throwable: java.lang.Exception) : () -> Unit {

    override fun invoke() {
        LogUtils.error("HTTP==LOG", throwable)
    }
}

/*
 * Logs a caught exception under the HTTP==LOG tag, then calls homeFragment.update() on the
 * fragment.
 */
package com.car.lanrovia.module.main.fragment

import app.log2.LogUtils

class CounterPartsThrowableHandler(
    private val throwable: Exception,
    private val homeFragment: HomeFragment
) :
    () -> Unit {
    override fun invoke() {
        LogUtils.info("HTTP==LOG", throwable.toString())
        homeFragment.update()
    }
}

/*
 * Stores the hint text for the script-running screen: setTip logs the new value as a warning and
 * writes it to tips, which the loading fragment then displays.
 */
package com.car.lanrovia.module.funcEngine.loading

import app.log2.LogUtils
import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate

/**
 * 脚本进行中代理类
 */
class FuncEngineLoadingDelegate : FuncEngineBaseDelegate() {

    /**
     * 加载中提示语
     */
    @JvmField
    var tips: String = ""

    /**
     * 设置加载中提示语
     */
    fun setTip(tip: String) {
        LogUtils.warn(TAG, "setTip ： tip = $tip")
        tips = tip
    }

    companion object {
        private const val TAG = "FuncEngineLoadingDelegate"
    }
}

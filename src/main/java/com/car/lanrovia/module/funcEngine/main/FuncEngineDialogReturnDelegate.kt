package com.car.lanrovia.module.funcEngine.main

import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate

/**
 * 弹窗传递代理类
 */
class FuncEngineDialogReturnDelegate(
    @JvmField
    var actionTitle: String = ""
) : FuncEngineReturnDelegate() {

}

/*
 * Carries a clicked menu id and action id, both -1 by default, plus a result code (default 1) that
 * init copies into the inherited code field.
 */
package com.car.lanrovia.module.funcEngine.controlUnitFuncMenu

import ca.Keep2
import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate

@Keep2
class FuncEngineControlUnitMenuListReturnDelegate(
    @JvmField var clickMenuId: Int = -1,
    @JvmField var actionId: Int = -1,
    code: Int = 1
): FuncEngineReturnDelegate() {
    init {
        this.code = code
    }
}

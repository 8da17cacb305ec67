/*
 * Carries the result of a diagnostic menu interaction: the chosen main menu item id and the action
 * id, both defaulting to -1, plus a result code defaulting to 1.
 */
package com.car.lanrovia.module.funcEngine.diagnosticFuncMenu

import ca.Keep2
import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate

@Keep2
class FuncEngineDiagnosticMenuListReturnDelegate(
    /**
     * 选择的主菜单项id
     */
    @JvmField var clickMenuId: Int = -1,
    /**
     * 点击事件的代表id
     */
    @JvmField var actionId: Int = -1,
    code: Int = 1
) : FuncEngineReturnDelegate() {
    init {
        // The constructor's code parameter is not a property, so init copies it into the inherited
        // code field.
        this.code = code
    }
}

/*
 * Carries a menu-list result back: the clicked menu code or a button's action index, with -1
 * meaning unset, plus code defaulting to 1.
 */
package com.car.lanrovia.module.funcEngine.carlist

import ca.Keep2 as n_2
import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate

@n_2
class FuncEngineMenuListReturnDelegate(
    clickMenuId: Int = -1,
    actionId: Int = -1,
    code: Int = 1
) : FuncEngineReturnDelegate() {

    @JvmField
    var clickMenuId: Int = -1

    @JvmField
    var actionId: Int = -1

    init {
        this.clickMenuId = clickMenuId
        this.code = code
        this.actionId = actionId
    }
}

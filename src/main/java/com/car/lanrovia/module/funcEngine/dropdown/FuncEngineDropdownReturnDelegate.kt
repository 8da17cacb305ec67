/*
 * Holds a dropdown page's result: selected values keyed by row index, the pressed action id, and a
 * code that defaults to 1; getValue returns "" for missing indexes.
 */
package com.car.lanrovia.module.funcEngine.dropdown

import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate

class FuncEngineDropdownReturnDelegate(
    map: Map<Int, String>,
    actionId: Int,
    code: Int = 1
) : FuncEngineReturnDelegate() {
    @JvmField
    var values = map
    @JvmField
    var actionId = -1

    init {
        this.actionId = actionId
        this.code = code
    }

    fun getValue(index: Int): String {
        return values[index] ?: ""
    }
}

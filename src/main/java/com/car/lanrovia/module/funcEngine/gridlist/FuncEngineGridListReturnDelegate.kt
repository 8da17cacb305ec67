/*
 * Result for a grid-list button press: action id, selected row (default -1) and a code defaulting
 * to 1.
 */
package com.car.lanrovia.module.funcEngine.gridlist

import ca.Keep2 as n_2
import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate

@n_2
class FuncEngineGridListReturnDelegate(@JvmField var actionId: Int, @JvmField var rowId: Int = -1, code: Int = 1):
    FuncEngineReturnDelegate() {

    init {
        this.code = code
    }
}

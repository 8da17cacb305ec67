/*
 * Holds a button's action id, default 0, plus the base class's mode, default 1.
 */
package com.car.lanrovia.module.funcEngine.button

import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate

class FuncEngineBtnReturnDelegate(
    var actionId: Int = 0,
    mode: Int = 1
) : FuncEngineReturnDelegate(mode) {
    
}

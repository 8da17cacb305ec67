/*
 * Carries the tapped button's actionId back to the engine, with btnStatus defaulting to 1.
 */
package com.car.lanrovia.module.funcEngine.text

import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate

class FuncEngineTextReturnDelegate(
    @JvmField var actionId: Int = 0,
    btnStatus: Int = 1
): FuncEngineReturnDelegate(btnStatus)

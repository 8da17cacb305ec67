/*
 * Matching result that carries an action id; mode, which defaults to 1, is passed to the base
 * constructor.
 */
package com.car.lanrovia.module.funcEngine.car

import ca.Keep2
import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate

@Keep2
class FuncEngineCarMatchingReturnDelegate(@JvmField var actionId: Int = 0, mode: Int = 1) : FuncEngineReturnDelegate(mode)

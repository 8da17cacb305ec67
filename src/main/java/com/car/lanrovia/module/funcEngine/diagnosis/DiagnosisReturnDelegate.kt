/*
 * Carries an action id, an itemEcuPos defaulting to -1, text and a result code, which is passed to
 * the base constructor.
 */
package com.car.lanrovia.module.funcEngine.diagnosis

import ca.Keep2
import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate

@Keep2
class DiagnosisReturnDelegate(
    @JvmField var actionId: Int = 0,
    @JvmField var itemEcuPos: Int = -1,
    @JvmField var text: String = "",
    code: Int = 1
): FuncEngineReturnDelegate(code) {
}

/*
 * Carries an action id and a result code (default 1) that init copies into the inherited code
 * field.
 */
package com.car.lanrovia.module.funcEngine.dataStream

import ca.Keep2
import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate

@Keep2
class FuncEngineDataStreamReturnDelegate(
    @JvmField var actionId: Int,
    code: Int = 1
): FuncEngineReturnDelegate() {
    init {
        this.code = code
    }
}

/*
 * Carries a selection result back: which column was used (isLeft), the entry's id, key and value,
 * and an action id.
 */
package com.car.lanrovia.module.funcEngine.car

import ca.Keep2
import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate

@Keep2
class CarInfoSelectReturnDelegate(
    @JvmField var isLeft: Boolean = false,
    @JvmField var id: Int = 0,
    @JvmField var key: String = "",
    @JvmField var value: String = "",
    @JvmField var actionId: Int = 0
) : FuncEngineReturnDelegate()

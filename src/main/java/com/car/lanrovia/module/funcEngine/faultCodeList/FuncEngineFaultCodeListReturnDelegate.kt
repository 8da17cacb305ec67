/*
 * Holds an action id, a row id defaulting to -9999 and three flags for frozen, guide and help,
 * passed on as a FuncEngineReturnDelegate.
 */
package com.car.lanrovia.module.funcEngine.faultCodeList

import ca.Keep2
import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate

@Keep2
class FuncEngineFaultCodeListReturnDelegate(
        @JvmField var actionId: Int = 0,
        @JvmField var rowId: Int = -9999,
        @JvmField var isFrozen: Boolean = false,//是否冻结
        @JvmField var isGuide: Boolean = false,//是否指引
        @JvmField var isHelp: Boolean = false,//是否帮助
) : FuncEngineReturnDelegate()

package com.car.lanrovia.module.funcEngine

import androidx.annotation.Keep
import cn.galtefen.luascriptcore.LuaExportType

/**
 * Carries a result code plus exit and back flags to Lua as plain public fields.
 */
@Keep
open class FuncEngineReturnDelegate(@JvmField var code: Int = 1, @JvmField var isExit: Boolean = false,
    @JvmField var isBack: Boolean = false) :
    LuaExportType

package app.msgbox

import cn.galtefen.luascriptcore.LuaValue

import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate

/**
 * Returns a one-element array wrapping this delegate.
 */
fun FuncEngineReturnDelegate.toLuaValues(): Array<LuaValue> {
    return arrayOf(LuaValue(this))
}

/**
 * Wraps a func-engine result delegate as the argument list that a Lua callback is invoked with.
 */
object LuaValueUtils {

    @JvmStatic
    fun toLuaValues(delegate: FuncEngineReturnDelegate): Array<LuaValue> = delegate.toLuaValues()

    @JvmStatic
    fun toLuaArgs(delegate: FuncEngineReturnDelegate): Array<LuaValue> = delegate.toLuaValues()
}

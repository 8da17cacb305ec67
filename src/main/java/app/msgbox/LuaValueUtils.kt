package app.msgbox

import cn.galtefen.luascriptcore.LuaValue

import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate

/**
 * Returns a one-element array wrapping this delegate.
 */
fun FuncEngineReturnDelegate.toLuaValues(): Array<LuaValue> {
    return arrayOf(LuaValue(this))
}

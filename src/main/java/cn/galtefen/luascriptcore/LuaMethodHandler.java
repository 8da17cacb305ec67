package cn.galtefen.luascriptcore;

/**
 * Java body of a global function that scripts call (see {@link LuaContext#registerMethodOverride}).
 */
public interface LuaMethodHandler {
    LuaValue onExecute(LuaValue[] arguments);
}

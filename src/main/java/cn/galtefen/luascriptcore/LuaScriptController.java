package cn.galtefen.luascriptcore;

/**
 * Handed to {@link LuaContext#callMethod(String, LuaValue[], LuaScriptController)}; forceExit stops
 * the script that runs under it at its next instruction.
 */
public class LuaScriptController extends LuaBaseObject {
    private volatile boolean exited;

    public static LuaScriptController create() {
        return new LuaScriptController();
    }

    public void forceExit() {
        exited = true;
    }

    boolean isExited() {
        return exited;
    }
}

package cn.galtefen.luascriptcore;

/**
 * A script function that Java keeps and calls later (a callback handed in by a script).
 */
public class LuaFunction extends LuaBaseObject {
    final org.luaj.vm2.LuaValue function;
    private final LuaContext context;

    LuaFunction(org.luaj.vm2.LuaValue function, LuaContext context) {
        this.function = function;
        this.context = context;
    }

    /** Calls the function with the arguments and returns its first result (nil after an error). */
    public LuaValue invoke(LuaValue[] arguments) {
        return LuaContext.call(context, function, arguments, null);
    }
}

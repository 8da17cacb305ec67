package cn.galtefen.luascriptcore;

/**
 * Base of the objects that a LuaContext is handed (bundles, values, functions).
 */
public abstract class LuaBaseObject {
}

package cn.galtefen.luascriptcore;

/**
 * Type key of several return values (see cn.selranix.lsc.NativeStub).
 */
public class LuaTuple extends LuaBaseObject {
}

package cn.galtefen.luascriptcore;

/**
 * Type key of a raw object handle (see cn.selranix.lsc.NativeStub).
 */
public class LuaPointer extends LuaBaseObject {
}

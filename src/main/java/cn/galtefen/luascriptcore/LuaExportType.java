package cn.galtefen.luascriptcore;

/**
 * Marks a class whose public constructors, methods and fields scripts may use. The class is found
 * by its simple name in the packages given to {@link LuaContext#setPageNames}.
 */
public interface LuaExportType {
}

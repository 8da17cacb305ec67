/*
 * Translates an integer type code into a Lua bridge Java class. The code is taken as an ordinal of
 * the private NativeTypeKey enum, and a static table filled at class load maps that key to its
 * class. The table is built once and only read afterwards. The @Keep annotation stops code
 * shrinkers from removing or renaming the class.
 */
package cn.selranix.lsc;

import android.util.ArrayMap;

import androidx.annotation.Keep;

import cn.galtefen.luascriptcore.LuaBaseObject;
import cn.galtefen.luascriptcore.LuaContext;
import cn.galtefen.luascriptcore.LuaExceptionHandler;
import cn.galtefen.luascriptcore.LuaExportType;
import cn.galtefen.luascriptcore.LuaExportTypeManager;
import cn.galtefen.luascriptcore.LuaFunction;
import cn.galtefen.luascriptcore.LuaPointer;
import cn.galtefen.luascriptcore.LuaScriptController;
import cn.galtefen.luascriptcore.LuaTuple;
import cn.galtefen.luascriptcore.LuaValue;
import cn.galtefen.luascriptcore.LuaValueType;

/**
 * 按枚举序号把原生层的类型编号映射到对应的 Java 类
 */
@Keep
public class NativeStub {
    /**
     * Capacity is sized for all 14 keys, but only 11 receive an entry; THREAD, MODULE and
     * OBJECT_CLASS stay unmapped.
     */
    private static ArrayMap<NativeTypeKey, Class<?>> types = new ArrayMap<>(NativeTypeKey.values().length);

    static {
        types.put(NativeTypeKey.CONTEXT, LuaContext.class);
        types.put(NativeTypeKey.SCRIPT_CONTROLLER, LuaScriptController.class);
        types.put(NativeTypeKey.VALUE, LuaValue.class);
        types.put(NativeTypeKey.VALUE_TYPE, LuaValueType.class);
        types.put(NativeTypeKey.BASE_OBJECT, LuaBaseObject.class);
        types.put(NativeTypeKey.POINTER, LuaPointer.class);
        types.put(NativeTypeKey.FUNCTION, LuaFunction.class);
        types.put(NativeTypeKey.TUPLE, LuaTuple.class);
        types.put(NativeTypeKey.EXPORT_TYPE, LuaExportType.class);
        types.put(NativeTypeKey.EXPORT_TYPE_MANAGER, LuaExportTypeManager.class);
        types.put(NativeTypeKey.EXCEPTION_HANDLER, LuaExceptionHandler.class);
    }

    /**
     * Constant order is the contract: resolveType indexes values() by position, so inserting or
     * reordering a constant shifts every later code; for example, moving THREAD would make code 4
     * no longer mean VALUE.
     */
    private enum NativeTypeKey {
        CONTEXT,
        SCRIPT_CONTROLLER,
        THREAD,
        MODULE,
        VALUE,
        VALUE_TYPE,
        BASE_OBJECT,
        OBJECT_CLASS,
        POINTER,
        FUNCTION,
        TUPLE,
        EXPORT_TYPE,
        EXPORT_TYPE_MANAGER,
        EXCEPTION_HANDLER
    }

    /**
     * @param index 枚举类 序号
     * @return type
     */
    public static Class<?> resolveType(final int index) {
        // An index below 0 or above 13 throws ArrayIndexOutOfBoundsException here, before any map
        // lookup; index 4 yields VALUE and returns LuaValue.class.
        final NativeTypeKey key = NativeTypeKey.values()[index];
        // Codes for unmapped keys, such as 2 (THREAD), fail with a RuntimeException instead of
        // returning null.
        if (!types.containsKey(key)) {
            throw new RuntimeException("NativeStub.resolveType returns null");
        }
        return types.get(key);
    }

}

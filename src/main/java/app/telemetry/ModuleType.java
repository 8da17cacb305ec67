/*
 * Names the module a log record came from and maps each name to the number stored in a record's
 * module field. forNumber turns a wire number back into a constant, and the private value map
 * offers the same lookup in the EnumLiteMap form the protobuf runtime uses.
 */
package app.telemetry;

import com.google.protobuf.Internal;

public enum ModuleType
        implements Internal.EnumLite {
    Unknown(0),
    Network(1),
    Lua(2),
    LuaScriptCore(3),
    LuaFuncEngine(4),
    Debug(5),
    Init(6),
    Bluetooth(7),
    CRASH(8),
    /**
     * UNRECOGNIZED carries -1, but forNumber never returns it; any number outside 0 to 8,
     * including -1, gives null.
     */
    UNRECOGNIZED(-1),
    ;


    @Override
    public final int getNumber() {
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value, or null if there is none.
     */
    public static ModuleType forNumber(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Network;
            case 2:
                return Lua;
            case 3:
                return LuaScriptCore;
            case 4:
                return LuaFuncEngine;
            case 5:
                return Debug;
            case 6:
                return Init;
            case 7:
                return Bluetooth;
            case 8:
                return CRASH;
            default:
                return null;
        }
    }

    /**
     * Delegates to forNumber, so an unknown number gives null here too.
     */
    private static final Internal.EnumLiteMap<
            ModuleType> internalValueMap =
            new Internal.EnumLiteMap<ModuleType>() {
                @Override
                public ModuleType findValueByNumber(int number) {
                    return ModuleType.forNumber(number);
                }
            };


    private final int value;

    private ModuleType(int value) {
        this.value = value;
    }
}

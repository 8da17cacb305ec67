/*
 * Enumerates seven value kinds; ordinals follow declaration order, Nil first.
 */
package cn.galtefen.luascriptcore;

public enum LuaValueType {
    Nil,
    Boolean,
    Number,
    String,
    Table,
    Function,
    Object
}

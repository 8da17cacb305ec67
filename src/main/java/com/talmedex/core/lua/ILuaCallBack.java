/*
 * Generic single-method callback that hands one value of type T to its implementer.
 */
package com.talmedex.core.lua;

public interface ILuaCallBack<T> {

    public void luaDidCallBack(T i);
}

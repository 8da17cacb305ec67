/*
 * Callback that receives a method name, an int score and a varargs array of extra objects, which
 * may be empty.
 */
package com.talmedex.core.lua;

public interface ILuaCallBack2 {

    public void luaDidCallBack(String methordName , int score , Object... objects);
}

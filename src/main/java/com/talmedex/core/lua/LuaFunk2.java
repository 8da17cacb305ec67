/*
 * Minimal LuaExportType class: a static factory returns a new instance, and say logs the
 * instance's name field joined with the given text.
 */
package com.talmedex.core.lua;

import cn.galtefen.luascriptcore.LuaExportType;

import app.log2.LogUtils;

public class LuaFunk2 implements LuaExportType {
    public String name = "dsd";
    public LuaFunk2(){

    }
    public static LuaFunk2 createPerson(){
        LuaFunk2 funk  = new LuaFunk2();
        return funk;
    }
    public void say(String hello) {
        LogUtils.warn("CAO NI",name+" say: "+hello);
    }
}

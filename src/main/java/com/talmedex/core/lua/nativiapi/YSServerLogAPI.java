/*
 * Gives Lua scripts entry points into the app log and a way to report a script crash to
 * YSLuaManager.
 */
package com.talmedex.core.lua.nativiapi;

import app.log2.LogUtils;

import cn.galtefen.luascriptcore.LuaExportType;

import com.talmedex.core.lua.YSLuaManager;

/**
 * 供 lua 调用的日志接口
 */
public class YSServerLogAPI implements LuaExportType {

    public static final String TAG = "LuaLogAPI";

    public static YSServerLogAPI createAPI() {
        return new YSServerLogAPI();
    }

    public void localLog(String log) {
        LogUtils.verbose(TAG, log);
    }

    /**
     * Only the text is logged, at verbose level like localLog.
     */
    public void uploadErrorRecord(int index, String log) {
        LogUtils.verbose(TAG, log);
    }

    /**
     * Unlike the other methods this writes no log entry; it hands the text to
     * YSLuaManager.luaException.
     */
    public void raiseCrashLog(String log){
        YSLuaManager.getInstance().luaException(log);
    }

    /**
     * The five level methods differ only in the fixed level passed to printAt, rising from 2 for
     * trace to 6 for error.
     */
    public void logTRACE(String tag,String msg) {
        LogUtils.printAt(2, tag, msg);
    }

    public void logDEBUG(String tag,String msg) {
        LogUtils.printAt(3, tag, msg);
    }

    public void logINFO(String tag,String msg) {
        LogUtils.printAt(4, tag, msg);
    }

    public void logWARM(String tag,String msg) {
        LogUtils.printAt(5, tag, msg);
    }

    public void logERROR(String tag,String msg) {
        LogUtils.printAt(6, tag, msg);
    }

}

/*
 * Exposes a special-function screen to Lua scripts: each method writes a verbose log entry naming
 * itself, then forwards its arguments unchanged to the YSLuaHandler singleton, which does the UI
 * work.
 */
package com.talmedex.core.lua.nativiapi;

import app.log2.LogUtils;

import cn.galtefen.luascriptcore.LuaExportType;
import cn.galtefen.luascriptcore.LuaFunction;

import com.talmedex.core.lua.model.template.YSLuaHandler;

public class YSSpecialFunctionUIAPI implements LuaExportType {

    public static final String TAG = "YSSpecialFunctionUIAPI";

    public void ysInitUI() {
        LogUtils.verbose(TAG, "ysInitUI");
        YSLuaHandler.getInstance().initUI();
    }

    public void ysNewParseForPad(String extInfo) {
        LogUtils.verbose(TAG, "ysNewParseForPad");
        YSLuaHandler.getInstance().ysNewParseForPad(extInfo);
    }

    public void ysShow() {
        LogUtils.verbose(TAG, "ysShow");
        YSLuaHandler.getInstance().show();
    }

    public void ysUpdateItems(String message) {
        LogUtils.verbose(TAG, "ysUpdateItems");
        YSLuaHandler.getInstance().updateItem(message);
    }

    /**
     * The Lua callback is handed over as is, so YSLuaHandler holds it and decides when the script
     * function runs.
     */
    public void ysAddButton(String title, LuaFunction callback) {
        LogUtils.verbose(TAG, "ysAddButton");
        YSLuaHandler.getInstance().addButton(title, callback);
    }

    public void ysAddItem(String item) {
        LogUtils.verbose(TAG, "ysAddItem");
        YSLuaHandler.getInstance().addItem(item);
    }

    public void ysExit() {
        LogUtils.verbose(TAG, "ysExit");
        YSLuaHandler.getInstance().exit();
    }

    public void ysSetTitle(String title) {
        LogUtils.verbose(TAG, "ysSetTitle");
        YSLuaHandler.getInstance().setTitle(title);
    }
    /**
     * The log entry and the forwarded call carry different names: showProgressHUD here,
     * showProguress on YSLuaHandler.
     */
    public void showProgressHUD(String messageText){
        LogUtils.verbose(TAG, "showProgressHUD");
        YSLuaHandler.getInstance().showProguress(messageText);
    }
}

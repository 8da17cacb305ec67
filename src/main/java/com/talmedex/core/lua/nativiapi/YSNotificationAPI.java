/*
 * Lets Lua scripts drive the native progress and status notifications through TelviTixManager:
 * report progress, announce a service step starting and announce it ending. Each call first checks
 * that the Lua context captured at construction is still current, then consults three static
 * switches that every instance shares.
 */
package com.talmedex.core.lua.nativiapi;

import app.telvitix.TelviTixManager;

import app.log2.LogUtils;

import cn.galtefen.luascriptcore.LuaExportType;

import com.talmedex.core.lua.YSLuaManager;

public class YSNotificationAPI implements LuaExportType {

    /**
     * Defaults to false, so endServiceNotify dismisses nothing until some code sets it true.
     */
    public static boolean CAN_END_NOTIFY;
    public static boolean CAN_NOTIFY = true;
    public static boolean CAN_SYNC_NOTIFY = true;
    private static final String TAG = "YSNotificationAPI";
    /**
     * Read once when the instance is built, so the instance stays tied to the context active at
     * createAPI; after YSLuaManager moves on, its calls are ignored.
     */
    private final int luaContextId = YSLuaManager.getInstance().luaContextId;

    public static YSNotificationAPI createAPI() {
        LogUtils.info(TAG, "createAPI()");
        return new YSNotificationAPI();
    }

    @Override
    protected void finalize() throws Throwable {
        LogUtils.info(TAG, "finalize()");
        super.finalize();
    }

    public void serviceProgressNotify(Integer currentProgress, Integer maxProgress) {
        if (!YSLuaManager.getInstance().isLuaContextId(luaContextId)) {
            LogUtils.info(TAG, "serviceProgressNotify: luaContextId is not match");
            return;
        }
        // Checked before logging, so with sync off no log line is written, whereas
        // startServiceNotify logs first.
        if (!CAN_SYNC_NOTIFY) {
            return;
        }
        LogUtils.info(TAG, "serviceProgressNotify:" + currentProgress + " / " + maxProgress);
        if (!CAN_NOTIFY) {
            return;
        }
        TelviTixManager.getInstance().updateProgress(currentProgress, maxProgress);
    }

    public void startServiceNotify(String content) {
        if (!YSLuaManager.getInstance().isLuaContextId(luaContextId)) {
            LogUtils.info(TAG, "startServiceNotify: luaContextId is not match");
            return;
        }
        LogUtils.info(TAG, "startServiceNotify:" + content);
        if (!CAN_SYNC_NOTIFY) {
            return;
        }
        if (!CAN_NOTIFY) {
            return;
        }

        // content must not be null here. A prefix of "ATCommand" picks the data-preparation text,
        // "restart" picks the restarting text, and anything else, e.g. "CanService...", keeps the
        // communicating text.
        String stage = "正在通讯";
        if (content.startsWith("ATCommand")) {
            stage = "正在准备数据";
        } else if (!content.startsWith("CanService") && content.startsWith("restart")) {
            stage = "正在重启";
        }

        TelviTixManager.getInstance().showStatus(stage);
    }

    public void endServiceNotify(String content) {
        if (!YSLuaManager.getInstance().isLuaContextId(luaContextId)) {
            LogUtils.info(TAG, "endServiceNotify: luaContextId is not match");
            return;
        }
        LogUtils.info(TAG, "endServiceNotify:" + content + " 是否能关闭" + CAN_END_NOTIFY);
        if (CAN_END_NOTIFY && CAN_NOTIFY) {
            TelviTixManager.getInstance().dismissCodeDialog();
        }
    }
}

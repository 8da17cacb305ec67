/*
 * Lets Lua report a special-function result to the host app. The Lua-supplied name, id, low-score
 * text and score are combined with the static maintenance name and id, and all six go to a
 * statically registered callback. The host must call _setCallback and set the maintenance fields
 * before Lua uploads. Both are shared by every instance.
 */
package com.talmedex.core.lua.nativiapi;

import com.talmedex.core.lua.YSLuaManager;

import logger.Logger2;

/**
 * YSFunctionStateAPI
 *
 */
public class YSFunctionStateAPI {

    public interface Callback {
        void uploadSpecialFunctionState(String maintenanceName,
                                        String maintenanceID,
                                        String specialFunctionName,
                                        String specialFunctionID,
                                        String lowScoreContent,
                                        int score);
    }

    public static final String TAG = "YSFunctionStateAPI";
    /**
     * Shared by all instances; each _setCallback call replaces it.
     */
    private static Callback _uploadCallback;

    public static String maintenanceName = "";
    public static String maintenanceID = "";

    /**
     * Context id at creation; uploads are dropped once the manager's current id differs.
     */
    private final int luaContextId;

    public static void _setCallback(Callback callback) {
        _uploadCallback = callback;
    }

    public YSFunctionStateAPI() {
        this.luaContextId = YSLuaManager.getInstance().luaContextId;
    }

    public static YSFunctionStateAPI createAPI() {
        Logger2.debug(TAG, "createAPI: ");

        return new YSFunctionStateAPI();
    }

    /**
     * @param specialFunctionName    specialFunctionName
     * @param specialFunctionID      specialFunctionID
     * @param lowScoreContent        lowScoreContent
     * @param score                  score
     */
    public void uploadSpecialFunctionState(String specialFunctionName, String specialFunctionID, String lowScoreContent, int score) {
        if (!YSLuaManager.getInstance().isLuaContextId(luaContextId)) {
            Logger2.warn(TAG, "uploadSpecialFunctionState: luaContextId is not match");
            return;
        }
        Logger2.debug(TAG, "uploadSpecialFunctionState: " + specialFunctionName + " " + specialFunctionID + " " + lowScoreContent + " " + score);
        // The maintenance fields are read at upload time, so their current static values are sent.
        _uploadCallback.uploadSpecialFunctionState(maintenanceName, maintenanceID, specialFunctionName, specialFunctionID, lowScoreContent, score);
    }
}

package com.talmedex.core.lua.nativiapi;

import cn.galtefen.luascriptcore.LuaExportType;
import cn.galtefen.luascriptcore.LuaFunction;

import com.talmedex.core.platform.PlatformUtils;

/**
 * YSNetworkAPI
 *
 */
public class YSNetworkAPI implements LuaExportType {

    public static YSNetworkAPI createAPI() {
        return new YSNetworkAPI();
    }

    /**
     * @param gx  gx
     * @param jsonStringPara    jsonStringPara
     * @param handle        handle
     */
    public void httpRequest(String gx, String jsonStringPara, LuaFunction handle) {
        // Arguments go to the platform network layer unchanged; handle receives the result there.
        PlatformUtils.getInstance().getNetwork().httpRequest(gx, jsonStringPara, handle);
    }

    /**
     * @param gx  gx
     * @param jsonStringPara    jsonStringPara
     * @param handle        handle
     */
    public void httpRequestForAll(String gx, String jsonStringPara, LuaFunction handle) {
        // Same arguments, but sent through httpRequestWithoutBrandId.
        PlatformUtils.getInstance().getNetwork().httpRequestWithoutBrandId(gx, jsonStringPara, handle);
    }
    /**
     * @param gx  gx
     * @param handle        handle
     */
    public void httpRequestMenu(String gx, LuaFunction handle) {
        // Takes no JSON parameter, only gx and handle.
        PlatformUtils.getInstance().getNetwork().httpRequestMenu(gx,handle);
    }
}

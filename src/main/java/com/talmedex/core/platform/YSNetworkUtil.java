/*
 * Contract the host app implements to perform HTTP requests, reporting each result through the
 * supplied LuaFunction callback.
 */
package com.talmedex.core.platform;

import cn.galtefen.luascriptcore.LuaFunction;

public interface YSNetworkUtil {

    public void httpRequest(String url, String param, LuaFunction callback);
    public void httpRequestWithoutBrandId(String url, String param, LuaFunction callback);
    public void httpRequestMenu(String url, LuaFunction callback);
}

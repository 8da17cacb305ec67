/*
 * Holds the login response with public snake_case fields for the token, expiry, user details and
 * Lua script info.
 */
package com.lanrovia.interfaces.result.pad;

import com.lanrovia.interfaces.info.LuaErrorHandleScriptInfo;
import com.lanrovia.interfaces.info.pad.UserInfo;
import com.lanrovia.interfaces.result.GetLuaScriptResult;

public class UserLoginResult {
    public String login_token;
    public String expire_time;

    /**
     * Stays 1 unless the caller overwrites it.
     */
    public int is_password = 1;

    public UserInfo user_info;

    /**
     * Starts as an empty LuaInfo, so it is non-null unless reassigned.
     */
    public GetLuaScriptResult.LuaInfo lua_script_info = new GetLuaScriptResult.LuaInfo();

    public LuaErrorHandleScriptInfo lua_error_handle_script_info;
}

/*
 * Gathers what a login returns: a token, user, partner and company info, two Lua script blocks,
 * and three string flags with defaults.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.info.CompanyInfo;
import com.lanrovia.interfaces.info.LuaErrorHandleScriptInfo;
import com.lanrovia.interfaces.info.PartnerInfo;
import com.lanrovia.interfaces.info.UserInfo;

import java.util.List;

public class LoginSmsResult {


    public String login_token;
    public LuaErrorHandleScriptInfo lua_error_handle_script_info;
    public UserInfo user_info;
    public PartnerInfo partner_info;
    public List<CompanyInfo> company_info;
    public String is_new_mobile = "";
    public String is_public_testing = "";
    /**
     * Defaults to "1" while the other two flags default to "", so those values stand when not
     * supplied.
     */
    public String is_password = "1";
    /**
     * Starts as an empty LuaInfo, so reads never hit null, but its isValid stays false until file
     * and version are set.
     */
    public GetLuaScriptResult.LuaInfo lua_script_info = new GetLuaScriptResult.LuaInfo();

}

/*
 * Bundles user, partner, company list, Lua script and Lua error-handling script info, plus a
 * public-testing flag, into one result.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.info.CompanyInfo;
import com.lanrovia.interfaces.info.LuaErrorHandleScriptInfo;
import com.lanrovia.interfaces.info.PartnerInfo;
import com.lanrovia.interfaces.info.UserInfo;

import java.util.List;

public class UserInfoResult
{
    public UserInfo user_info;
    public PartnerInfo partner_info;
    public List<CompanyInfo> company_info;
    /**
     * Starts as a new LuaInfo instead of null.
     */
    public GetLuaScriptResult.LuaInfo lua_script_info = new GetLuaScriptResult.LuaInfo();
    //是否公测用户，1为公测用户
    public String is_public_testing = "";
    public LuaErrorHandleScriptInfo lua_error_handle_script_info;
}

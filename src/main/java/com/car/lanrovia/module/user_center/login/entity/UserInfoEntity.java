/*
 * Groups what is returned alongside a user's details: company lists, two script info objects,
 * partner info and the UserInfo profile. Each is a plain field whose getter and setter store and
 * return the reference unchanged.
 */
package com.car.lanrovia.module.user_center.login.entity;

import ca.Keep2;

import com.lanrovia.interfaces.IEntity;
import com.lanrovia.interfaces.info.CompanyInfo;
import com.lanrovia.interfaces.info.LuaErrorHandleScriptInfo;
import com.lanrovia.interfaces.info.PartnerInfo;
import com.lanrovia.interfaces.result.GetLuaScriptResult;

import java.util.List;

@Keep2
public final class UserInfoEntity implements IEntity {

    /**
     * Property names keep their underscores, so bean-style JSON mapping pairs them with keys such
     * as company_lists and user_info.
     */
    private List<CompanyInfo> company_lists;

    private LuaErrorHandleScriptInfo lua_error_handle_script_info;

    /**
     * Reuses the nested LuaInfo type from GetLuaScriptResult rather than a type of its own.
     */
    private GetLuaScriptResult.LuaInfo lua_script_info;
    private PartnerInfo partner_info;

    /**
     * Any field absent from the input stays null, so each getter can return null.
     */
    private UserInfo user_info;

    public List<CompanyInfo> getCompany_lists() {
        return company_lists;
    }

    public LuaErrorHandleScriptInfo getLua_error_handle_script_info() {
        return lua_error_handle_script_info;
    }

    public GetLuaScriptResult.LuaInfo getLua_script_info() {
        return lua_script_info;
    }

    public PartnerInfo getPartner_info() {
        return partner_info;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setCompany_lists(List<CompanyInfo> company_lists) {
        this.company_lists = company_lists;
    }

    public void setLua_error_handle_script_info(LuaErrorHandleScriptInfo lua_error_handle_script_info) {
        this.lua_error_handle_script_info = lua_error_handle_script_info;
    }

    public void setLua_script_info(GetLuaScriptResult.LuaInfo lua_script_info) {
        this.lua_script_info = lua_script_info;
    }

    public void setPartner_info(PartnerInfo partner_info) {
        this.partner_info = partner_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }
}

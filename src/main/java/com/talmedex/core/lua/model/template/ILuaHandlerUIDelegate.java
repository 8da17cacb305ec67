package com.talmedex.core.lua.model.template;

import java.util.List;

/**
 * ILuaHandlerUIDelegate
 *
 */
public interface ILuaHandlerUIDelegate {

    /**
     * 执行Lua脚本的回调
     * @param title title
     */
    void luaHandlerDidUpdateTitle(String title);

    /**
     * 执行Lua脚本的回调 messages
     * @param messages list
     */
    void luaHandlerDidUpdateUIMessages(List<YSUIMessage> messages);

    /**
     * 执行Lua脚本按钮回调 button
     * @param buttons list
     */
    void luaHandlerDidUpdateButtons(List<YSButtonAction> buttons);

    /**
     * lua next step
     * @param para json
     */
    void luaNextStep(String para);
}

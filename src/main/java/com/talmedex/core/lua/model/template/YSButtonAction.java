/*
 * Button title plus its Lua click callback; transient keeps click out of JSON.
 */
package com.talmedex.core.lua.model.template;

import cn.galtefen.luascriptcore.LuaFunction;

/**
 * YSButtonAction
 *
 */
public class YSButtonAction {
    public transient LuaFunction click;
    public String name = "";
}

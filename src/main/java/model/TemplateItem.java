package model;

import com.talmedex.core.lua.model.template.YSUIMessage;

import base.ListItem;

/**
 * A row of the Lua message template screen (MessageTemplateActivity): the UI message it shows, if any.
 */
public abstract class TemplateItem extends ListItem {
    public YSUIMessage message;
}

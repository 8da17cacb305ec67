/*
 * One UI item as parsed from Lua JSON: id, type, text and a content string whose meaning depends
 * on type. The typed expand part is built from content on first use and cached. It is transient,
 * so it is not serialized back.
 */
package com.talmedex.core.lua.model.template;

import com.talmedex.base.util.JsonUtil;

import java.io.Serializable;

/**
 * UI Message
 *
 */
public class YSUIMessage implements Serializable {

    public int id = 0;
    public int type = IUIMessageType.TYPE_NONE;
    public String text = "";
    public String content = "";

    private transient YSUIMessageExpand expandUIMessage;

    public YSUIMessage() {
    }

    /**
     * List and input types parse content into their expand classes; text, none and unknown types
     * get an empty base expand.
     */
    private YSUIMessageExpand transformExpandContent() {
        switch (type) {
            case IUIMessageType.TYPE_LIST:
                return JsonUtil.toObject(content, YSUIMessageExpandList.class);
            case IUIMessageType.TYPE_INPUT:
                return JsonUtil.toObject(content, YSUIMessageExpandInput.class);
            case IUIMessageType.TYPE_TEXT:
            default:
                return new YSUIMessageExpand();

        }
    }

    public YSUIMessageExpand getExpandUIMessage() {
        // Parsed once and cached; later changes to content or type are not reparsed.
        if (expandUIMessage == null) {
            expandUIMessage = transformExpandContent();
        }
        return expandUIMessage;
    }

    /**
     * Ignored for non-list types, so the cast is reached only for list items.
     */
    public void setDefaultId(int default_id) {
        if (type == IUIMessageType.TYPE_LIST) {
            ((YSUIMessageExpandList) getExpandUIMessage()).default_id = default_id;
        }
    }

    public void setDefaultText(String text) {
        if (type == IUIMessageType.TYPE_INPUT) {
            ((YSUIMessageExpandInput) getExpandUIMessage()).default_text = text;
        }
    }

    public void setExpandUIMessage(YSUIMessageExpand expandUIMessage) {
        this.expandUIMessage = expandUIMessage;
    }

    public YSUIMessage(YSUIMessageExpand ysExpand) {
        expandUIMessage = ysExpand;
    }
}

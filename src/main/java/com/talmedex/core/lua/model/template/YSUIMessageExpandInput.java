/*
 * Extra data for input items: a tip and the current text, which YSUIResult reports back. clone
 * copies both strings.
 */
package com.talmedex.core.lua.model.template;

/**
 * YSUIMessageExpandInput
 *
 */
public class YSUIMessageExpandInput extends YSUIMessageExpand {

    public String tips = "";
    public String default_text = "";

    @Override
    public YSUIMessageExpand clone() {

        YSUIMessageExpandInput result = new YSUIMessageExpandInput();
        result.tips = tips;
        result.default_text = default_text;
        return result;
    }
}

/*
 * Integer codes for YSUIMessage.type; they decide how content JSON is parsed.
 */
package com.talmedex.core.lua.model.template;

/**
 * 消息类型
 *
 */
public interface IUIMessageType {
    int TYPE_NONE = 0;
    int TYPE_TEXT = 1;
    int TYPE_LIST = 2;
    int TYPE_INPUT = 3;
}

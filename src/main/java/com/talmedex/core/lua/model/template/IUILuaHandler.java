package com.talmedex.core.lua.model.template;

/**
 * IUILuaHandler
 *
 */
public interface IUILuaHandler {
    /**
     * invoke button click
     * @param buttonAction button click
     */
    void invokeButtonAction(YSButtonAction buttonAction);

    /**
     * set UI delegate
     * @param uiDelegate delegate
     */
    void setDelegate(ILuaHandlerUIDelegate uiDelegate);

    /**
     * update UI Message
     * @param message message
     */
    void updateUIMessage(YSUIMessage message);
}

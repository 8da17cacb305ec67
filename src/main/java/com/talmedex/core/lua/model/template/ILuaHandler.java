package com.talmedex.core.lua.model.template;

import cn.galtefen.luascriptcore.LuaFunction;

/**
 * ILuaHandler
 *
 */
interface ILuaHandler {
    /**
     * lua add UIMessage button
     * @param name button title
     * @param click function(string)
     */
    void addButton(String name, LuaFunction click);

    /*
     * lua add UIMessage item
     * @param json string
     */
    void addItem(String json);

    /**
     * lua on exit
     */
    void exit();

    /**
     * lua on init UI
     */
    void initUI();

    /**
     * set title
     * @param title tile content
     */
    void setTitle(String title);

    /**
     * lua call show UI
     */
    void show();

    /**
     * lua call show progress
     * @param title string
     */
    void showProguress(String title);

    /**
     * update UIMessage item
     * @param json string
     */
    void updateItem(String json);

    /**
     *
     * @param type json string
     */
    void ysNewParseForPad(String type);
}

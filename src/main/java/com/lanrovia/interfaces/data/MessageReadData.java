/*
 * type stays null until set; the constants supply the values 1 and 2.
 */
package com.lanrovia.interfaces.data;

public class MessageReadData {
    public final static int TYPE_INTERACTIVE_MESSAGE = 1; // 互动消息
    public final static int TYPE_SYSTEM_MESSAGE = 2; // 系统消息

    public Integer type;
}

/*
 * Holds an Integer money value, null until set, plus the inherited language.
 */
package com.lanrovia.interfaces.data;

public class ApplyWeChatPayData extends BaseData {
    public Integer money; // 金额
}

/*
 * Holds the WeChat login request code, null until assigned.
 */
package com.lanrovia.interfaces.data;

public class WeChatOpenIdData extends BaseData {

    /**
     * 微信登录请求code
     */
    public String code;
}

/*
 * Holds the WeChat openid used for login, null until set.
 */
package com.lanrovia.interfaces.data;

public class WeChatLoginData extends BaseData {

    /**
     * 微信登录唯一凭证
     */
    public String openid;
}

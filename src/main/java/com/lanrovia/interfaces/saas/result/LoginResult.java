/*
 * Login result carrying the token, user and role ids and an expire_time held as an int.
 */
package com.lanrovia.interfaces.saas.result;

/**
 * 登录结果
 */
public class LoginResult {
    public String login_token;
    public int user_id;
    public int role_id;
    public int expire_time;
    public String wechat_qrcode; // 微信二维码地址
}

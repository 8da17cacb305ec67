package com.lanrovia.interfaces.data;

public class LoginSmsData extends BaseData {

    public String mobile; // 手机号
    public String code; // 短信验证码
    public String sms_type; // 短信身份：login登陆 resetpw重置密码 register注册 bindaccount绑定账号
    public String openid; // (微信登陆打开)
    public String password = ""; // 密码  需在注册account密码页输入
    /**
     * Defaults to 1, registration. password defaults to "" rather than null.
     */
    public int type = 1;    //注册:1(默认) 版本号:2
}

package com.lanrovia.interfaces.data;

public class CheckSmsVerifyData extends BaseData {

    public String code; // 验证码
    /**
     * Takes one of the listed keywords as text, e.g. "resetpw".
     */
    public String sms_type; // 短信类型：login登录 resetpw：重置密码 register：注册
    public String mobile; //手机号
}

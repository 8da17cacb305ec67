/*
 * Defaults to type 1, with sms_type reset_password and an empty password. The mobile and code
 * fields stay null until the caller fills them.
 */
package com.lanrovia.interfaces.data;

public class SetAppPasswordData extends BaseData {

    /**
     * 1 验证码设置密码 2 旧密码设置密码
     */
    public int type = 1;

    /**
     * 手机号
     */
    public String mobile;

    /**
     * 验证码
     */
    public String code;

    /**
     * 短信验证码设置时,值为 reset_password
     */
    public String sms_type = "reset_password";

    /**
     * 密码明文
     */
    public String password = "";

}

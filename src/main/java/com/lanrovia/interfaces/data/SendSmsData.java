/*
 * Holds a mobile number and an SMS type; both start null.
 */
package com.lanrovia.interfaces.data;

public class SendSmsData extends BaseData {

    /**
     * 手机号
     */
    public String mobile;

    /**
     * 短信类型 注册(register)
     */
    public String sms_type;
}

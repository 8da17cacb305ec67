/*
 * Holds login inputs, where type picks the mode through the two constants below.
 */
package com.lanrovia.interfaces.data.pad;

import com.lanrovia.interfaces.data.BaseData;

public class UserLoginData extends BaseData {

    /** 接口CID **/
    public int cid = 0;

    public String mobile;
    public String password;
    public String code;
    /**
     * Starts at 0, which matches neither login constant until it is set.
     */
    public int type;
    public String sms_type;

    /** 登录类型 短信登录 **/
    public static final int LOGIN_SMS_TYPE = 1;

    /** 登录类型 密码登录 **/
    public static final int LOGIN_PASSWORD_TYPE = 2;

}

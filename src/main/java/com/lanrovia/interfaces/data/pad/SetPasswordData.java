/*
 * Comes preset for a password reset with type 2, empty mobile and code, and sms_type
 * "reset_password"; password stays null until set.
 */
package com.lanrovia.interfaces.data.pad;

import com.lanrovia.interfaces.data.BaseData;

/**
 * 重置密码接口
 */
public class SetPasswordData extends BaseData {

    public int type = 2;
    public String mobile = "";
    public String code = "";
    public String sms_type = "reset_password";
    public String password;

}

/*
 * User profile strings with nested account manager and ObdInfo objects, plus role constants
 * numbered 0 to 3.
 */
package com.lanrovia.interfaces.info;

public class UserInfo {
    public static final int ROLE_NONE = 0;
    public static final int ROLE_SUPER_ADMIN = 1;
    public static final int ROLE_ADMIN = 2;
    public static final int ROLE_NORMAL = 3;

    public String uid;
    public String openid;
    public String nickname;
    public String mobile;
    public String avatar;
    public String sex;
    public String vip_grade;
    /**
     * This object and obd_info below stay null until assigned.
     */
    public AccountManagerInfo account_manager_info;
    public ObdInfo obd_info;
}

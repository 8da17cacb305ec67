/*
 * Plain holder of user profile fields with nothing computed; sex is a nullable Integer, while uid,
 * role_id and balance default to 0.
 */
package com.lanrovia.interfaces.JHB.info;

public class CarUserInfo {

    public int uid;
    public String username;
    public String nickname;
    public String wx_nickname;
    public int role_id;
    public String avatar;
    public int balance; // 余额
    public Integer sex; // 性别 (1-男 2-女)
    public String openid;
    public String birthday; // 生日 (date)


    /**
     * Prints only uid, username, role_id and balance; the other fields are left out of the text.
     */
    @Override
    public String toString() {
        return "CarUserInfo{" +
                "uid=" + uid +
                ", username='" + username + '\'' +
                ", role_id=" + role_id +
                ", balance=" + balance +
                '}';
    }
}

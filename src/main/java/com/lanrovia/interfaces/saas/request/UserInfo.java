/*
 * Holds the login token plus ids for either of two login modes; each setter fills its own ids and
 * sets the other mode's ids to -1.
 */
package com.lanrovia.interfaces.saas.request;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {
    public String login_token;

    public int user_id;
    public int role_id;

    public Integer uid;

    /**
     * Example: setAppLoginInfo(7, token) leaves uid 7 with user_id and role_id both -1.
     */
    public void setAppLoginInfo(int uid, String loginToken) {
        login_token = loginToken;
        this.uid = uid;

        user_id = -1;
        role_id = -1;
    }

    /**
     * Example: setSaasUserInfo(token, 12, 3) gives user_id 12, role_id 3 and uid -1.
     */
    public void setSaasUserInfo(String loginToken, int userId, int userRole) {
        this.login_token = loginToken;
        this.user_id = userId;
        this.role_id = userRole;

        uid = -1;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "login_token='" + login_token + '\'' +
                ", user_id=" + user_id +
                ", role_id=" + role_id +
                ", uid=" + uid +
                '}';
    }
}

/*
 * Plain holder for a login token and an int uid.
 */
package com.car.lanrovia.module.user_center.login.entity;

import ca.Keep2;

import com.lanrovia.interfaces.IEntity;

@Keep2
public final class LoginEntity implements IEntity {

    private String token;

    /**
     * uid is an int here, while UserInfo keeps uid as a String.
     */
    private int uid;

    public String getToken() {
        return token;
    }

    public int getUid() {
        return uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}

/*
 * Holder for a login token and a numeric uid, with toString printing both. uid is a primitive int,
 * so it defaults to zero.
 */
package com.car.lanrovia.network;

import com.lanrovia.interfaces.IEntity;

public class UserInfo implements IEntity {
    public String login_token;
    public int uid;

    @Override
    public String toString() {
        return "UserInfo{" +
                "login_token='" + login_token + '\'' +
                ", uid=" + uid +
                '}';
    }
}

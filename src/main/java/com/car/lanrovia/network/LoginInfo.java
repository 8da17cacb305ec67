/*
 * Plain holder for the user_info part of a request, where cid defaults to zero.
 */
package com.car.lanrovia.network;

import com.lanrovia.interfaces.IEntity;

public class LoginInfo implements IEntity {
    public String login_token;
    public Integer uid;
    public int cid = 0;
}

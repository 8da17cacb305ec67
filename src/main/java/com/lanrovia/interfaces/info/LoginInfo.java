/*
 * Login result; uid is a boxed Integer, so it may be null, while cid starts at 0.
 */
package com.lanrovia.interfaces.info;

public class LoginInfo {
    /**
     * 登录token
     */
    public String login_token;
    public Integer uid;
    public int cid = 0;
}

/*
 * Serializable app login pair of token and uid; uid is a boxed Integer, so it can hold null.
 */
package com.lanrovia.interfaces.saas.request;

import java.io.Serializable;

public class AppLoginInfo implements Serializable {
    public String login_token;
    public Integer uid;
}

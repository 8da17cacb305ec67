/*
 * Serializable SaaS login token with user and role ids held as primitive ints, which default to 0.
 */
package com.lanrovia.interfaces.saas.request;

import java.io.Serializable;

public class SaasLoginInfo implements Serializable {
    public String login_token;
    public int user_id;
    public int role_id;
}

/*
 * Wraps a UserInfo together with an is_password int.
 */
package com.lanrovia.interfaces.info.pad;

public class GetUserInfo {

    public UserInfo info;

    public int is_password;

}

/*
 * Holds one int user id, which defaults to 0 rather than null.
 */
package com.lanrovia.interfaces.data;

public class UserInfoData extends BaseData {

    /**
     * 用户id 游客时值为 0
     */
    public int cid = 0;
}

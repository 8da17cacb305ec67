/*
 * Holds a login token, its expiry and the nested CarUserInfo.
 */
package com.lanrovia.interfaces.JHB.result;

import com.lanrovia.interfaces.JHB.info.CarUserInfo;

public class CarLoginResult {
    public String login_token;   // Token
    public Long expire_time;     //过期时间戳 （10位秒）
    public CarUserInfo user_info; //用户信息

    @Override
    public String toString() {
        // Labels itself "Result" and embeds user_info through CarUserInfo.toString; a null
        // expire_time or user_info prints as "null".
        return "Result{" +
                "login_token='" + login_token + '\'' +
                ", expire_time=" + expire_time +
                ", user_info=" + user_info +
                '}';
    }
}

/*
 * Plain holder for a numeric uid and a login token, with a toString that prints both.
 */
package cn.selranix.youshengpad2.module.network;

public class UserInfo {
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

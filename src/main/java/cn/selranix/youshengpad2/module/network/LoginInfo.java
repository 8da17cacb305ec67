/*
 * Public login fields; the constructor sets cid to 0 and leaves the token and uid null.
 */
package cn.selranix.youshengpad2.module.network;

public class LoginInfo {
    public int cid;
    public String login_token;
    public Integer uid;

    public LoginInfo() {
        this.cid = 0;
    }
}

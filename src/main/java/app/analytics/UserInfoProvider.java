/*
 * Supplies the user info attached to each report, and a log sink.
 */
package app.analytics;

import com.TALLEDOR.Proto.XXPBBase;

/**
 * 用户信息
 */
public interface UserInfoProvider {
    XXPBBase.UserInfo getUserInfo();

    void log(String tag, String message);
}

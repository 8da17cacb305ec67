/*
 * Wraps one UserInfo, null until assigned.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.info.UserInfo;

public class InfoResult {
    public UserInfo user_info;

    public InfoResult() {
    }
}

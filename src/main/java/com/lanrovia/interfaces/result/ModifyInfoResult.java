/*
 * Returns updated user details in its own nested UserInfo, separate from the UserInfo class in the
 * info package.
 */
package com.lanrovia.interfaces.result;

public class ModifyInfoResult {

    public UserInfo user_info;

    public class UserInfo {
        public String uid;
        public String mobile;
        public String nickname;
        public String avatar;
        public String sex;
        public String vip_grade;
    }

    public ModifyInfoResult() {
    }
}

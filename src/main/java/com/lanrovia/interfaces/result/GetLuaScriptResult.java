/*
 * Wraps Lua script details and checks whether they are usable: the outer isValid fails when the
 * block is missing and otherwise defers to LuaInfo.isValid, which needs file and version both
 * non-empty. Both classes print their fields through toString.
 */
package com.lanrovia.interfaces.result;

import android.text.TextUtils;

public class GetLuaScriptResult {
    public LuaInfo lua_script_info;

    /**
     * Static nested class, so other classes can create one directly, as LoginSmsResult does for
     * its default value.
     */
    public static class LuaInfo {
        public int product_id;
        public String version;
        public String file;
        public String file_md5;

        public boolean isValid() {
            // TextUtils.isEmpty treats null and "" alike, so either one makes the script invalid;
            // product_id and file_md5 are not checked.
            if (TextUtils.isEmpty(file)) {
                return false;
            }

            if (TextUtils.isEmpty(version)) {
                return false;
            }

            return true;
        }

        @Override
        public String toString() {
            return "LuaInfo{" +
                    "product_id=" + product_id +
                    ", version='" + version + '\'' +
                    ", file='" + file + '\'' +
                    ", file_md5='" + file_md5 + '\'' +
                    '}';
        }
    }

    public boolean isValid() {
        if (lua_script_info == null) {
            return false;
        }

        return lua_script_info.isValid();
    }

    @Override
    public String toString() {
        return "GetLuaScriptResult{" +
                "lua_script_info=" + lua_script_info +
                '}';
    }
}

/*
 * Script descriptor with version, md5, file and product id.
 */
package com.lanrovia.interfaces.info;

import android.text.TextUtils;

public class LuaErrorHandleScriptInfo {

    public String version;
    public String file_md5;
    public String file;
    public int product_id;

    /**
     * True only when version and file are both non-null and non-empty; file_md5 and product_id are
     * not checked.
     */
    public boolean isValid() {

        return !TextUtils.isEmpty(version) && !TextUtils.isEmpty(file);
    }
}

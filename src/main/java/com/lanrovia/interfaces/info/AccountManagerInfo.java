/*
 * Pairs a display name with a QR code file.
 */
package com.lanrovia.interfaces.info;

import android.text.TextUtils;

public class AccountManagerInfo {
    public String name;
    public String wx_qrcode_file;

    /**
     * True only when wx_qrcode_file is neither null nor empty; name is not checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(wx_qrcode_file);
    }
}

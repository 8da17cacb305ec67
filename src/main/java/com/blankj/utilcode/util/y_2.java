package com.blankj.utilcode.util;

/** String resources under their obfuscated name: b(id) (utilcode's StringUtils). */
public final class y_2 {
    private y_2() {
    }

    public static String b(int resId) {
        return StringUtils.getString(resId);
    }
}

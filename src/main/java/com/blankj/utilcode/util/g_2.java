package com.blankj.utilcode.util;

/** Conversions under their obfuscated names: a(bytes) to a hex string, e(px) to dp (utilcode's ConvertUtils). */
public final class g_2 {
    private g_2() {
    }

    public static String a(byte[] bytes) {
        return ConvertUtils.bytes2HexString(bytes);
    }

    public static int e(float px) {
        return ConvertUtils.px2dp(px);
    }
}

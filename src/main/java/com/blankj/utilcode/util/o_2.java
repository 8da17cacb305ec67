package com.blankj.utilcode.util;

/** Network state under its obfuscated name: d() tells whether the device is connected (utilcode's NetworkUtils). */
public final class o_2 {
    private o_2() {
    }

    public static boolean d() {
        return NetworkUtils.isConnected();
    }
}

package com.blankj.utilcode.util;

/** Screen size in px under its obfuscated names: b() height, c() width (utilcode's ScreenUtils). */
public final class v_2 {
    private v_2() {
    }

    public static int b() {
        return ScreenUtils.getScreenHeight();
    }

    public static int c() {
        return ScreenUtils.getScreenWidth();
    }
}

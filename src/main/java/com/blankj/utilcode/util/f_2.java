package com.blankj.utilcode.util;

/** Colour lookup under its obfuscated name: a(id) is the colour of a resource id (utilcode's ColorUtils). */
public final class f_2 {
    private f_2() {
    }

    public static int a(int colorRes) {
        return ColorUtils.getColor(colorRes);
    }
}

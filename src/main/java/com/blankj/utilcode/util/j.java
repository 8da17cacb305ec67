package com.blankj.utilcode.util;

import com.google.gson.Gson;

/** The shared Gson under its obfuscated name: b() (utilcode's GsonUtils). */
public final class j {
    private j() {
    }

    public static Gson b() {
        return GsonUtils.getGson();
    }
}

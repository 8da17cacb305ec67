package com.blankj.utilcode.util;

import android.app.Application;

/** The app's handle on utilcode's Utils under its obfuscated name: a() is the Application, b(app) sets it. */
public final class b0_2 {
    private b0_2() {
    }

    public static Application a() {
        return Utils.getApp();
    }

    public static void b(Application app) {
        Utils.init(app);
    }
}

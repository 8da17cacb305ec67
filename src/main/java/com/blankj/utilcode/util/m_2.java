package com.blankj.utilcode.util;

import android.app.Activity;
import android.view.View;

/** Soft keyboard under its obfuscated name: c(activity) and d(view) hide it (utilcode's KeyboardUtils). */
public final class m_2 {
    private m_2() {
    }

    public static void c(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void d(View view) {
        KeyboardUtils.hideSoftInput(view);
    }
}

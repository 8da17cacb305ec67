package com.blankj.utilcode.util;

import android.os.Handler;

/** Sizes under their obfuscated names: a(dp) to px, b(px) to dp (utilcode's SizeUtils); i() the main-thread Handler. */
public final class x_2 {
    private x_2() {
    }

    public static int a(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int b(float px) {
        return SizeUtils.px2dp(px);
    }

    public static Handler i() {
        return ThreadUtils.getMainHandler();
    }
}

package com.blankj.utilcode.util;

import android.os.Handler;

/**
 * Main-thread helpers under their obfuscated names (utilcode's ThreadUtils): i() the main Handler, l(r) runs r on
 * the main thread, m(r, delayMillis) runs it there after the delay.
 */
public final class z_2 {
    private z_2() {
    }

    public static Handler i() {
        return ThreadUtils.getMainHandler();
    }

    public static void l(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }

    public static void m(Runnable runnable, long delayMillis) {
        ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }
}

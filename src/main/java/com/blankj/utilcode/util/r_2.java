package com.blankj.utilcode.util;

/** The current process name under its obfuscated name: a() (utilcode's ProcessUtils). */
public final class r_2 {
    private r_2() {
    }

    public static String a() {
        return ProcessUtils.getCurrentProcessName();
    }
}

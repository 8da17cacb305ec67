package com.talmedex.base.util;

import android.os.Build;

/**
 * Which maker's system the app runs on, for the push channel that only that system offers.
 */
public class RomUtil {

    /** True on an OPPO device (its own push service is available there). */
    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "oppo".equalsIgnoreCase(Build.BRAND);
    }
}

/*
 * Holds one global night-mode flag that night-aware views read when they are built.
 */
package com.talmedex.base.widget.nightmode;

public class NightModeConfig {

    public static boolean isNightMode;
}

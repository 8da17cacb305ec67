/*
 * Contract for views that switch their look between day and night modes.
 */
package com.talmedex.base.widget.nightmode;

public interface NightModeAware {

    void applyDarkColor(boolean isDark);
}

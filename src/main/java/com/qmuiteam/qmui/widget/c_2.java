package com.qmuiteam.qmui.widget;

import android.graphics.Rect;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/**
 * A layout that applies window insets itself (obfuscated name); each method tells whether it applied them.
 */
public interface c_2 {
    boolean applySystemWindowInsets19(Rect insets);

    boolean applySystemWindowInsets21(WindowInsetsCompat insets);

    boolean applySystemWindowInsets21(WindowInsets insets);
}

/*
 * Turns dp and sp into pixels, reads screen sizes and platform bar heights, and measures a view's
 * wanted width.
 */
package com.talmedex.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

/**
 * Unit conversions and screen measures. The no-argument forms use the system display metrics.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static float dp2px(Resources resources, float dp) {
        // The result is dp times the density, unrounded: 16 dp at density 2.75 gives 44.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static float dpToPx(Context context, float dp) {
        return dp2px(context.getResources(), dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        // Math.round rounds halves up: 10 dp at density 2.75 is 27.5, so the result is 28.
        return Math.round(dpToPx(context, dp));
    }

    public static float sp2px(Resources resources, float sp) {
        // sp also scales by the user's font size setting, so the result can differ from dp2px for
        // the same number.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }

    public static int getScreenWidth() {
        // The system resources ignore the app's own configuration, so this can differ from the
        // Context form.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    /** Height of the navigation bar, 0 when the device has none. */
    public static int getNavigatorHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        // The platform dimen is looked up by name. A missing name gives id 0, and the method
        // returns 0 rather than throwing.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Width the view wants when measured without constraints (it need not be laid out yet). */
    public static int getViewMeasuredWidth(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The view is measured with no limits in either direction. This replaces any measured size
        // it had until its next layout.
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }
}

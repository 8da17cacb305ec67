/*
 * Helps after a runtime permission request: isPermissionDenied reads the grant results, and
 * showPermissionDialog shows a message with a button that opens the app's system settings page
 * through openPermissionSettings. The other check and dialog methods forward to these two, with a
 * null callback when they take none, so they give the same result or the same dialog.
 */
package com.car.lanrovia.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.car.lanrovia.R;

/**
 * After a permission request: tells whether something was refused, and shows the dialog that sends the
 * user to the app's system settings page to allow it. The message is a text or a string resource id;
 * the callback runs when the dialog goes away, whichever button closed it.
 */
public final class PermissionUtils {

    /**
     * Called from the dialog's dismiss listener, so it runs after either button and on any other
     * way the dialog closes.
     */
    public interface DismissCallback {
        void onDismiss();
    }

    private PermissionUtils() {
    }

    /** Some permission of the request was refused. */
    public static boolean isPermissionDenied(String[] permissions, int[] grantResults) {
        // A null result array counts as nothing refused, and an empty one also gives false.
        if (grantResults == null) {
            return false;
        }
        // True at the first result other than PERMISSION_GRANTED; for example {GRANTED, DENIED}
        // gives true.
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each of these four gives exactly the result of isPermissionDenied for the same arguments.
     */
    public static boolean hasDeniedPermission(String[] permissions, int[] grantResults) { return isPermissionDenied(permissions, grantResults); }
    public static boolean hasPermanentlyDenied(String[] permissions, int[] grantResults) { return isPermissionDenied(permissions, grantResults); }
    public static boolean hasPermissionDenied(String[] permissions, int[] grantResults) { return isPermissionDenied(permissions, grantResults); }
    public static boolean shouldShowSettings(String[] permissions, int[] grantResults) { return isPermissionDenied(permissions, grantResults); }

    /** Opens the app's page in the system settings. */
    public static void openPermissionSettings(Context context) {
        // The package URI names this app, so settings opens its details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets the intent start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** message: a CharSequence or a string resource id. */
    public static void showPermissionDialog(Context context, Object message, DismissCallback callback) {
        // An Integer is taken as a string resource id; any other object goes through
        // String.valueOf, so null shows as the text "null".
        CharSequence text = message instanceof Integer ? context.getString((Integer) message) : String.valueOf(message);
        // The negative button only closes the dialog; the positive one opens settings and closes
        // it too, and both then reach the dismiss listener.
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.permission_setting, (d, w) -> openPermissionSettings(context))
                .setOnDismissListener(d -> {
                    // The callback is optional; the overloads without one pass null.
                    if (callback != null) {
                        callback.onDismiss();
                    }
                })
                .show();
    }

    /**
     * Each of these forwards to the three-argument showPermissionDialog, passing its own callback
     * or null.
     */
    public static void showPermissionDialog(Context context, Object message) { showPermissionDialog(context, message, null); }
    public static void showPermissionDeniedDialog(Context context, Object message) { showPermissionDialog(context, message, null); }
    public static void showPermissionDeniedDialog(Context context, Object message, DismissCallback callback) { showPermissionDialog(context, message, callback); }
    public static void showDeniedDialog(Context context, Object message, DismissCallback callback) { showPermissionDialog(context, message, callback); }
    public static void showPermissionDenied(Context context, Object message) { showPermissionDialog(context, message, null); }
    public static void showPermissionSettingDialog(Context context, Object message) { showPermissionDialog(context, message, null); }
    public static void showPermissionSettingDialog(Context context, Object message, DismissCallback callback) { showPermissionDialog(context, message, callback); }
    public static void showPermissionSettingTip(Context context, Object message) { showPermissionDialog(context, message, null); }
    public static void showPermissionSettingsDialog(Context context, Object message, DismissCallback callback) { showPermissionDialog(context, message, callback); }
    public static void showPermissionTipDialog(Context context, Object message) { showPermissionDialog(context, message, null); }
    public static void showSettingsDialog(Context context, Object message) { showPermissionDialog(context, message, null); }
}

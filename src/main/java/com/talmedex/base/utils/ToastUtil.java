package com.talmedex.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows short messages to the user. init(context) is called once by the application; the calls may come
 * from any thread and are posted to the main thread. A new message replaces the one still showing.
 */
public final class ToastUtil {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static Toast current;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void toastText(int resId) {
        if (appContext != null) {
            toastText(appContext.getString(resId));
        }
    }

    public static void toastText(CharSequence text) {
        toastText(text, Toast.LENGTH_SHORT);
    }

    /** duration is Toast.LENGTH_SHORT/LENGTH_LONG or a time in milliseconds (over 2 s shows long). */
    public static void toastText(final CharSequence text, int duration) {
        if (appContext == null || TextUtils.isEmpty(text)) {
            return;
        }
        final int length = duration == Toast.LENGTH_LONG || duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Runnable show = () -> {
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(appContext, text, length);
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    public static void show(int resId) {
        toastText(resId);
    }

    public static void show(CharSequence text) {
        toastText(text);
    }

    public static void showToast(int resId) {
        toastText(resId);
    }

    public static void showToast(CharSequence text) {
        toastText(text);
    }
}

/*
 * Keeps a single SPUtils for the whole process, created on the first getInstance call, and reads
 * and writes typed values in one private preferences file through it.
 */
package com.talmedex.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings (login tokens, agreement flag, cached lists), kept in one
 * SharedPreferences file of the application that ApplicationUtils holds.
 */
public final class SPUtils {

    private static final String FILE = "sp_utils";
    /**
     * Volatile, so a thread that sees a non-null instance outside the lock also sees its sp field
     * set.
     */
    private static volatile SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    // The first call needs ApplicationUtils to hold the application already.
                    instance = new SPUtils(ApplicationUtils.getInstance().getApplication());
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes the file in the background, so a get straight
        // after sees the new value, but no write error comes back.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * Returns defValue when the key is missing; a key stored as another type throws
     * ClassCastException.
     */
    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}

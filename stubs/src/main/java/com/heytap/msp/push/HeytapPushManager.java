// Stand-in for OPPO/HeyTap push's HeytapPushManager (the HeyTap push SDK is on no Maven repository). It
// answers for the push server: register() hands out one register id per app key (kept in SharedPreferences)
// and reports it to the callback; a call before init() fails with code -1.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static Context appContext;
    private static boolean debug;

    public static void init(Context context, boolean needLog) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        debug = needLog;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (appContext == null) {
            if (callback != null) callback.onRegister(-1, "HeytapPushManager.init was not called");
            return;
        }
        SharedPreferences prefs = appContext.getSharedPreferences("heytap_push_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("register_" + appKey, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("register_" + appKey, id).commit();
        }
        if (callback != null) callback.onRegister(0, id);
    }

    /** Notification permission needs no request here (there is no system push service to ask). */
    public static void requestNotificationPermission() {
    }
}

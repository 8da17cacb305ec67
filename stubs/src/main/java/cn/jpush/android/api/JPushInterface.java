// Stand-in for JPush's JPushInterface (cn.jiguang.sdk:jpush is not served here). It answers for the push
// server: init() gives this installation a registration id (kept in SharedPreferences) and broadcasts
// "registered" and "connected" to the app's JPushMessageReceiver (action ACTION_RECEIVE).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_RECEIVE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";
    public static final String EXTRA_VALUE = "cn.jpush.android.VALUE";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String id = getRegistrationID(app);
        send(app, "register", id);
        send(app, "connected", "true");
    }

    private static void send(Context context, String event, String value) {
        Intent intent = new Intent(ACTION_RECEIVE).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EVENT, event).putExtra(EXTRA_VALUE, value);
        context.sendBroadcast(intent);
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
        String id = sp.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString("registration_id", id).commit();
        }
        return id;
    }
}

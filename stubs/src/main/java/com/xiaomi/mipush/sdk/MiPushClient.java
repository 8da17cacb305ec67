// Stand-in for Xiaomi MiPush's MiPushClient (the MiPush SDK is on no Maven repository).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * The MiPush client calls of XiaoMiPushActivity: setUserAccount/unsetUserAccount, setAlias/unsetAlias,
 * subscribe/unsubscribe a topic, t clears the notifications, pausePush. Without a MiPush server each command
 * succeeds at once and its result goes to the app's PushMessageReceiver.
 */
public class MiPushClient {
    private static void command(Context context, String command, String argument) {
        ArrayList<String> arguments = new ArrayList<>();
        if (argument != null) arguments.add(argument);
        Intent intent = new Intent(PushMessageReceiver.ACTION_COMMAND).setPackage(context.getPackageName());
        intent.putExtra("command", command).putStringArrayListExtra("arguments", arguments).putExtra("resultCode", 0L);
        context.sendBroadcast(intent);
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
        command(context, "set-account", userAccount);
    }

    public static void unsetUserAccount(Context context, String userAccount, String category) {
        command(context, "unset-account", userAccount);
    }

    public static void setAlias(Context context, String alias, String category) {
        command(context, "set-alias", alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        command(context, "unset-alias", alias);
    }

    public static void subscribe(Context context, String topic, String category) {
        command(context, "subscribe-topic", topic);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        command(context, "unsubscibe-topic", topic);
    }

    public static void t(Context context, String category) {
        android.app.NotificationManager nm =
                (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancelAll();
    }

    public static void pausePush(Context context, String category) {
        command(context, "pause-push", null);
    }
}

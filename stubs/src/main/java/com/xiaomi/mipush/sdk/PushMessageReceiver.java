// Stand-in for Xiaomi MiPush's PushMessageReceiver (the MiPush SDK is on no Maven repository): a
// BroadcastReceiver that hands the command results sent by com.xiaomi.mipush.sdk.MiPushClient to onCommandResult.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_COMMAND = "com.xiaomi.mipush.COMMAND_RESULT";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only command-result broadcasts get through. This stub never calls the notification and
        // pass-through callbacks, whereas MiPush calls them as messages arrive or are clicked.
        if (!ACTION_COMMAND.equals(intent.getAction())) return;
        ArrayList<String> args = intent.getStringArrayListExtra("arguments");
        MiPushCommandMessage message = new MiPushCommandMessage(intent.getStringExtra("command"), args,
                intent.getLongExtra("resultCode", 0L), intent.getStringExtra("reason"));
        if ("register".equals(message.getCommand())) onReceiveRegisterResult(context, message);
        onCommandResult(context, message);
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }
}

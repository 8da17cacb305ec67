// Stand-in for JPush's JPushMessageReceiver (library not served here): a BroadcastReceiver that turns the
// events sent by the JPushInterface stand-in (or a test) into the callbacks the app overrides.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra(JPushInterface.EXTRA_EVENT);
        String value = intent.getStringExtra(JPushInterface.EXTRA_VALUE);
        if (event == null) return;
        switch (event) {
            case "register":
                onRegister(context, value);
                break;
            case "connected":
                onConnected(context, Boolean.parseBoolean(value));
                break;
            case "message": {
                CustomMessage m = new CustomMessage();
                m.message = value;
                m.extra = intent.getStringExtra("extra");
                onMessage(context, m);
                break;
            }
            case "arrived":
            case "opened":
            case "dismissed": {
                NotificationMessage n = new NotificationMessage();
                n.notificationTitle = intent.getStringExtra("title");
                n.notificationContent = value;
                n.notificationExtras = intent.getStringExtra("extra");
                if (event.equals("arrived")) onNotifyMessageArrived(context, n);
                else if (event.equals("opened")) onNotifyMessageOpened(context, n);
                else onNotifyMessageDismiss(context, n);
                break;
            }
            default:
                break;
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    /**
     * onReceive never calls this, onMultiActionClicked or onNotificationSettingsCheck, so
     * overrides of them stay silent in this stub, unlike JPush, which delivers command results,
     * notification button clicks and notification settings checks to them.
     */
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}

/*
 * Receives JPush SDK callbacks for the app. Most callbacks only log the event. Registration and
 * connection callbacks keep the device's registration ID in the static PushManager.pushToken and
 * upload it through PushManager.uploadDeviceToken. When a notification is opened, its extras JSON
 * is parsed into a PushPayload kept in a field, and MainActivity is launched with the notification
 * text and the payload's data string.
 */
package com.car.lanrovia.push.jgPush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.car.lanrovia.module.main.MainActivity;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.util.JsonUtil;

import app.log2.LogUtils;
import app.push.PushManager;

import payload.PushPayload;

public class JGReceiver extends JPushMessageReceiver {

    //获取自定义消息体（PushPayload对象）
    private PushPayload pushPayload;

    /**
     * Calls the superclass first, then logs the on/off flag and the source value with the platform
     * logger instead of LogUtils.
     */
    @Override
    public void onNotificationSettingsCheck(Context context, boolean b, int i) {
        super.onNotificationSettingsCheck(context,b,i);
        Log.e("JGReceiver", "[onNotificationSettingsCheck] isOn:" + b+",source:"+i);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtils.info("JGReceiver", "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        LogUtils.info("JGReceiver", "[onConnected] " + b);
        // The token is filled and uploaded here only while none is stored, so a token already set
        // by onRegister is neither replaced nor uploaded again; the ID is read through the
        // application instance rather than the callback's context.
        if (PushManager.pushToken == null) {
            PushManager.pushToken = JPushInterface.getRegistrationID(ApplicationUtils.getInstance().getApplication());
            PushManager.uploadDeviceToken(1, PushManager.pushToken);
        }
        LogUtils.info("JGReceiver", "[PushManager.regIdOrToken] " + PushManager.pushToken);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtils.info("JGReceiver", "[onMessage] " + customMessage);
        handleCustomMessage(context, customMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtils.info("JGReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The action's extra is read as a string, and a missing value ends the handler after one
        // log line.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者可以根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            LogUtils.info("JGReceiver", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // The three known extra values only lead to different log lines; any other value is logged
        // as undefined.
        if (nActionExtra.equals("my_extra1")) {
            LogUtils.info("JGReceiver", "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtils.info("JGReceiver", "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtils.info("JGReceiver", "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogUtils.info("JGReceiver", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtils.info("JGReceiver", "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        LogUtils.info("JGReceiver", "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtils.info("JGReceiver", "[onNotifyMessageOpened] " + notificationMessage);

        // notificationExtras holds the JSON that JsonUtil maps onto PushPayload; when it is null,
        // no parsing is attempted.
        String notificationExtras = notificationMessage.notificationExtras;
        if (notificationExtras != null) {
            //获取自定义消息体（PushPayload对象）
            pushPayload = JsonUtil.toObject(notificationExtras, PushPayload.class);
        }

        try {
            // The activity gets the title and content under the JPush key strings and the
            // payload's data under "data", which is put as null when no payload is held.
            Intent mainAIntent = new Intent(context, MainActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE",notificationMessage.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT",notificationMessage.notificationContent);
            bundle.putString("data",pushPayload != null ? pushPayload.getData() : null);
            mainAIntent.putExtras(bundle);
            // The receiver's context is no activity: the start needs a new task.
            mainAIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainAIntent);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void onRegister(Context context, String mRegistrationID) {
        LogUtils.info("JGReceiver", "[onRegister] " + mRegistrationID);
        // Every registration callback overwrites the shared token and uploads it, passing 1 as the
        // first argument, the same as onConnected.
        PushManager.pushToken = mRegistrationID;
        PushManager.uploadDeviceToken(1, mRegistrationID);
    }


    private void handleCustomMessage(Context context, CustomMessage customMessage) {
        return;
    }
}

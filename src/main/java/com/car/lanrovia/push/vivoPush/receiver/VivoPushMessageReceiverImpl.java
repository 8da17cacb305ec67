/*
 * Receives vivo push SDK callbacks: a notification tap logs the message id and its skip content,
 * and a new registration id is logged. Neither callback stores data or opens a screen.
 */
package com.car.lanrovia.push.vivoPush.receiver;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.talmedex.base.util.LogTool;

public class VivoPushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    public static final String TAG = VivoPushMessageReceiverImpl.class.getSimpleName();

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        //通知的点击动作
        String messageContent = msg.getSkipContent();
        LogTool.writeDebug("通知点击 msgId " + msg.getMsgId() + " ;customContent=" + messageContent);
    }

    /**
     * regId为设备标识
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {
        LogTool.writeDebug("onReceiveRegId regId = " + regId);
    }
}

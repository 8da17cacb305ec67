/*
 * Receives MiPush SDK callbacks for command results, notification arrivals and clicks,
 * pass-through messages and registration results, and turns each one into a debug log line
 * prefixed with a short timestamp from getSimpleDate(). Along the way it keeps the latest
 * registration id, alias, account, topic and accept-time window in private instance fields, which
 * are read only to fill in the log strings. The command callbacks take these values from the
 * command arguments on success, while the message callbacks take them from the topic, alias or
 * account carried by the message.
 */
package com.car.lanrovia.push.xiaoMiPush.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.talmedex.base.util.LogTool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class XiaoMiMessageReceiver extends PushMessageReceiver {
    public static final String TAG = "XiaoMiMessageReceiver_eeee";

    /**
     * Set by both onCommandResult and onReceiveRegisterResult when a register command comes back
     * with result code 0.
     */
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mAccount;
    /**
     * mStartTime and mEndTime hold the first and second arguments of the last successful
     * accept-time command; either is null if the argument list was too short.
     */
    private String mStartTime;
    private String mEndTime;

    /**
     * "HH" is the 24-hour field, so 13:05:00 prints as 13:05:00.
     */
    private static String getSimpleDate() {
        // A new formatter is built on each call, uses the device's default time zone and leaves
        // out the year, giving text such as "03-05 13:05:00".
        return new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 处理各命令的执行结果并记录日志
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage cmdMessage) {
        LogTool.writeDebug("onCommandResult is called. " + cmdMessage.toString());
        String command = cmdMessage.getCommand();
        List<String> dataList = cmdMessage.getCommandArguments();
        // myCommand is the first command argument, or null when the list is null or empty; only
        // the accept-time branch also reads the second argument, cmdArg2.
        String myCommand = null;
        if (dataList != null && dataList.size() > 0) {
            myCommand = dataList.get(0);
        }
        String cmdArg2 = ((dataList != null) && (dataList.size() > 1)) ? dataList.get(1) : null;
        String log;
        // Each branch stores the first data entry only when getResultCode() returns 0L. Otherwise it logs a
        // string formatted with getReason() and leaves the cached field unchanged.
        if ("register".equals(command)) {
            if (cmdMessage.getResultCode() == 0L) {
                mRegId = myCommand;
                // Neither register message takes format arguments, so neither the id nor the
                // failure reason appears in this log line.
                log = context.getString(2131755888);
            } else {
                log = context.getString(2131755887);
            }
        } else if ("set-alias".equals(command)) {
            if (cmdMessage.getResultCode() == 0L) {
                mAlias = myCommand;
                // getString with arguments formats through String.format, so a null first argument
                // is printed as "null".
                log = context.getString(2131756002, mAlias);
            } else {
                log = context.getString(2131756001, cmdMessage.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (cmdMessage.getResultCode() == 0L) {
                // On success the unset branches also write the argument into the cached field, so
                // mAlias then holds the alias named in the unset command.
                mAlias = myCommand;
                log = context.getString(2131756122, mAlias);
            } else {
                log = context.getString(2131756121, cmdMessage.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (cmdMessage.getResultCode() == 0L) {
                mAccount = myCommand;
                log = context.getString(2131755999, mAccount);
            } else {
                log = context.getString(2131755998, cmdMessage.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (cmdMessage.getResultCode() == 0L) {
                mAccount = myCommand;
                log = context.getString(2131756119, mAccount);
            } else {
                log = context.getString(2131756118, cmdMessage.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (cmdMessage.getResultCode() == 0L) {
                mTopic = myCommand;
                log = context.getString(2131756032, mTopic);
            } else {
                log = context.getString(2131756031, cmdMessage.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (cmdMessage.getResultCode() == 0L) {
                mTopic = myCommand;
                log = context.getString(2131756125, mTopic);
            } else {
                log = context.getString(2131756124, cmdMessage.getReason());
            }
        } else if ("accept-time".equals(command)) {
            if (cmdMessage.getResultCode() == 0L) {
                // Example: arguments [a, b] with result code 0 set mStartTime to a and mEndTime to
                // b, and both are formatted into the log string.
                mStartTime = myCommand;
                mEndTime = cmdArg2;
                log = context.getString(2131755996, mStartTime, mEndTime);
            } else {
                log = context.getString(2131755995, cmdMessage.getReason());
            }
        } else {
            // Any other command logs only its reason, which prints as "null" if getReason()
            // returns null.
            log = cmdMessage.getReason();
        }
        LogTool.writeDebug(getSimpleDate() + " " + log);
    }

    /**
     * 通知栏消息到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogTool.writeDebug("onNotificationMessageArrived is called. " + message.toString());
        String log = context.getString(2131755096, message.getContent());
        LogTool.writeDebug(getSimpleDate() + " " + log);
        // Topic takes precedence: the alias is cached only when the topic is null or empty, since
        // TextUtils.isEmpty treats both the same, and a message with neither changes nothing.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    /**
     * 通知栏消息被点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogTool.writeDebug("onNotificationMessageClicked is called. " + message.toString());
        String log = context.getString(2131755233, message.getContent());
        LogTool.writeDebug(getSimpleDate() + " " + log);
        // Same precedence as onNotificationMessageArrived: topic first, alias only as a fallback.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    /**
     * 收到透传消息
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogTool.writeDebug("onReceivePassThroughMessage is called. " + message.toString());
        String log = context.getString(2131755886, message.getContent());
        LogTool.writeDebug(getSimpleDate() + " " + log);
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            // Only pass-through messages fall back a third time, to the user account, when both
            // topic and alias are empty.
            mAccount = message.getUserAccount();
        }
    }

    /**
     * 注册结果回调
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage commandMessage) {
        LogTool.writeDebug("onNotificationMessageArrived is called. " + commandMessage.toString());
        // Only the "register" command is handled here. A zero from getResultCode() caches the first data entry
        // as the registration id.
        String command = commandMessage.getCommand();
        List<String> dataList = commandMessage.getCommandArguments();
        String myCommand = null;
        if (dataList != null && dataList.size() > 0) {
            myCommand = dataList.get(0);
        }
        String log;
        // Other commands log getReason() instead, while a failed register logs a fixed string
        // without the reason.
        if ("register".equals(command)) {
            if (commandMessage.getResultCode() == 0L) {
                mRegId = myCommand;
                log = context.getString(2131755888);
                // The id appears only in this extra line, because the resource string used here
                // carries no arguments.
                LogTool.writeDebug("onReceiveRegisterResult:" + mRegId);
            } else {
                log = context.getString(2131755887);
            }
        } else {
            log = commandMessage.getReason();
        }
        LogTool.writeDebug(getSimpleDate() + " " + log);
    }

}

/*
 * Static entry points around the JPush SDK: init starts the SDK with debug logging and wake-up
 * turned off and marks initialized as 1. The upload methods report device tokens and message
 * clicks to the server through RestApiAccessor and log a success line only when that call returns
 * true. There is no instance state; everything lives in static fields.
 */
package app.push;

import android.content.Context;

import app.api.RestApiAccessor;

import app.log.AppLog;

import app.login.model.LoginModel;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.JPushInterface;

import com.lanrovia.interfaces.data.PushDeviceUploadData;
import com.lanrovia.interfaces.data.PushMessageClickUploadData;

/**
 * Push管理，当前是集成的极光推送
 * 1，sdk 集成
 * 2，regId上传给服务端
 * 3，接收到的消息的点击，统计上报给服务端
 */
public class PushManager {
    /**
     * Stays 0 until init has run; it is set only after the SDK init call returns.
     */
    public static int initialized;
    public static String pushToken;

    public static void uploadMessageClick(int id) {
        AppLog.info("PushManager", "Push Message Click Upload. id:" + id);
        if (RestApiAccessor.uploadPushMessageClick(new PushMessageClickUploadData(id))) {
            AppLog.info("PushManager", "已成功推送消息点击上报");
        }
    }

    private static void initJPush(Context context) {
        AppLog.info("PushManager", "initJGPush");
        JPushInterface.setDebugMode(false);     // 关闭调试日志
        JCoreInterface.setWakeEnable(context, false);
        JPushInterface.init(context);            // 初始化 JPush
    }


    public static void init(Context context) {
        initJPush(context);
        initialized = 1;
    }

    public static void uploadDeviceToken(int channelType, String regIdOrToken) {
        // A token is sent only for a logged-in user and a non-null token; otherwise just a log
        // line is written.
        if (LoginModel.getInstance2().isLoggedIn() && regIdOrToken != null) {
            AppLog.info("PushManager", "sending token to server. regIdOrToken:" + regIdOrToken + "; channelType: " + channelType);
            if (RestApiAccessor.uploadPushDevice(new PushDeviceUploadData(channelType, regIdOrToken))) {
                AppLog.info("PushManager", "已成功推送设备信息上报");
            }
        } else {
            AppLog.info("PushManager", "未登录，不进行推送设备信息上报");
        }

    }
}

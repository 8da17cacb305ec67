/*
 * Only on OPPO devices, onCreate initializes the Heytap push SDK, registers this app and asks for
 * the notification permission. The SDK reports results to mPushCallback, which only logs them; in
 * every callback a code of 0 counts as success.
 */
package com.car.lanrovia.push.oppoPush;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.car.lanrovia.R;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.talmedex.base.util.LogTool;
import com.talmedex.base.util.RomUtil;

/**
 * OPPO推送
 */
public class OppoPushActivity extends AppCompatActivity {

    /**
     * On a failed registration, onRegister's second argument is logged as the error message rather
     * than as an id.
     */
    private ICallBackResultService mPushCallback = new ICallBackResultService() {
        @Override
        public void onRegister(int code, String registerID) {
            if ( code == 0) {
                //推送注册成功，获取到registerId
                LogTool.writeDebug("注册成功：registerId:" + registerID );
            } else {
                LogTool.writeDebug("注册失败：code=" + code + ",msg=" + registerID);
            }
        }

        @Override
        public void onUnRegister(int code) {
            if ( code == 0) {
                LogTool.writeDebug("注销成功：code=" + code);
            } else {
                LogTool.writeDebug("注销失败：code=" + code);
            }
        }

        @Override
        public void onSetPushTime(int code, String s) {
            LogTool.writeDebug("SetPushTime：code=" + code + ",result:" + s);
        }

        @Override
        public void onGetPushStatus(final int code, int status) {
            // Both code and status must be 0 for a healthy state; for example code 0 with status 1
            // logs an error.
            if (code == 0 && status == 0) {
                LogTool.writeDebug("Push状态正常：code=" + code + ",status=" + status );
            } else {
                LogTool.writeDebug("Push状态错误：code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onGetNotificationStatus(final int code, final int status) {
            if (code == 0 && status == 0) {
                LogTool.writeDebug("通知状态正常：code=" + code + ",status=" + status );
            } else {
                LogTool.writeDebug("通知状态错误：code=" + code + ",status=" + status);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oppo_push);

        // On any other ROM the SDK is never touched, so no callback fires.
        if (RomUtil.isOppo()) {
            initPush();
        }
    }

    /**
     * 注册、初始化推送，并申请通知权限
     */
    private void initPush() {
        // Any exception from the SDK is caught and logged; if init or register throws, the
        // permission request after it is skipped.
        try {
            //调用 register 接口
            LogTool.writeDebug("初始化注册:调用register接口");
            // init runs first so the SDK is set up before register is called.
            HeytapPushManager.init(this, true);
            HeytapPushManager.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", mPushCallback);
            //申请通知橱窗权限,弹出权限页
            HeytapPushManager.requestNotificationPermission();
        } catch (Exception e) {
            LogTool.writeDebug("Error",e);
        }
    }
}

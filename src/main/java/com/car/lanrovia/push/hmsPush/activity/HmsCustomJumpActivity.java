/*
 * Turns a tapped push notification into navigation. Each intent goes through getIntentData,
 * whether it arrives in onCreate or in onNewIntent when this instance is reused. getIntentData
 * logs all extras, parses the "data" extra as JSON into mPushMessageData and calls jumpActivity.
 * jumpActivity reports the click, opens a web page chosen by jump type, then finishes.
 */
package com.car.lanrovia.push.hmsPush.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.car.lanrovia.R;
import com.talmedex.base.util.JsonUtil;
import com.talmedex.base.util.LogTool;

import app.push.PushManager;
import com.car.lanrovia.utils.ActivityJumper;

import w1.PushMessageData;

/**
 * 华为 自定义跳转Activity
 */
public class HmsCustomJumpActivity extends AppCompatActivity {

    /**
     * Replaced by every parse in getIntentData; jumpActivity reads only the copy parsed just
     * before it.
     */
    private PushMessageData mPushMessageData = new PushMessageData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hms_custom_jump);

        getIntentData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentData(intent);
    }

    /**
     * 获取意图传过来的数据
     */
    private void getIntentData(Intent intent) {
        if (intent != null) {

            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Values that are not strings log as null, since Bundle.getString returns null for
                // them.
                for (String key : bundle.keySet()) {
                    LogTool.writeDebug("receive data from push, key = " + key + ", content = "
                            + bundle.getString(key));
                }
            }

            // 获取通知栏透传消息
            String data = intent.getStringExtra("data");
            LogTool.writeDebug("data: " + data);

            // 解析参数
            mPushMessageData = JsonUtil.toObject(data, PushMessageData.class);
            jumpActivity();
        } else {
            LogTool.writeDebug("intent = null");
        }
    }

    /**
     * 跳转到某个Activity
     */
    private void jumpActivity() {
        // The click is reported before the branch, so it is counted even for jump types with no
        // matching page.
        PushManager.uploadMessageClick(mPushMessageData.getPushMessageId());

        // 200：优胜商城-带登录态界面 ； 201：优胜商城-投放活动界面
        if (mPushMessageData.getJumpType() == 200) {
            LogTool.writeDebug("跳转到页面-优胜商城（带登录态）");
            ActivityJumper.openDefaultWebPage();

        } else if(mPushMessageData.getJumpType() == 201){
            // 跳转到优胜商城的投放活动
            ActivityJumper.openWebWithLoginToken();
        }
        // Runs for every jump type; with a type other than 200 or 201 the activity just closes
        // without opening anything.
        finish();
    }
}

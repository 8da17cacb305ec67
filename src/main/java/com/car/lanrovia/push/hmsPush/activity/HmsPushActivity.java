/*
 * Demo screen for Huawei push: the get_token button fetches the device token on a worker thread,
 * and param_jump fires a VIEW intent on a pushscheme URI carrying a sample JSON "data" extra. A
 * PushReceiver registered in onCreate and unregistered in onDestroy shows the "msg" extra of
 * broadcasts sent with CODELABS_ACTION. Every status message goes through showLog, which posts to
 * the UI thread because the token work runs off it.
 */
package com.car.lanrovia.push.hmsPush.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.car.lanrovia.R;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.talmedex.base.util.LogTool;

import com.huawei.agconnect.config.AGConnectServicesConfig;

/**
 * 集成华为推送功能
 */
public class HmsPushActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Only broadcasts with this action reach PushReceiver; the filter built in onCreate lists
     * nothing else.
     */
    private static final String CODELABS_ACTION = "com.huawei.codelabpush.action";

    private PushReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hms_push);

        // 获取token
        findViewById(R.id.get_token).setOnClickListener(this);

        // 通过scheme打开APP中某个Activity
        findViewById(R.id.param_jump).setOnClickListener(this);

        // 动态注册广播
        receiver = new PushReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(CODELABS_ACTION);
        // Registered for the activity's lifetime and paired with unregisterReceiver in onDestroy;
        // dropping either side leaks the receiver or stops messages arriving.
        registerReceiver(receiver, filter);

    }

    // 接收到push消息
    public class PushReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();

            // A missing bundle, a missing msg or a non-string msg leaves the screen unchanged.
            if (bundle != null && bundle.getString("msg") != null) {
                String content = bundle.getString("msg");
                showLog(content);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id match no case and do nothing.
        switch (v.getId()) {
            case R.id.get_token:
                getToken();
                break;

            case R.id.param_jump:
                openActivityByScheme();
                break;
        }
    }

    /**
     * 获取标识用户设备的ID
     */
    private void getToken() {
        showLog("getToken:begin");

        // get token
        new Thread() {
            @Override
            public void run() {
                try {

                    // Reads the app id from the AGConnect config under "client/app_id" and asks
                    // for a token scoped to "HCM"; getToken is a blocking call, which is why this
                    // runs in a new Thread.
                    String appId = AGConnectServicesConfig.fromContext(HmsPushActivity.this).getString("client/app_id");
                    String token = HmsInstanceId.getInstance(HmsPushActivity.this).getToken(appId, "HCM");
                    LogTool.writeDebug("get token:" + token);

                    // send token to your app server.
                    if(!TextUtils.isEmpty(token)) {
                        sendRegTokenToServer(token);
                    }

                    // Shown even when the token is empty, so the screen then reads "get token:"
                    // followed by an empty or null value; only the server upload is skipped.
                    showLog("get token:" + token);

                } catch (ApiException e) {
                    LogTool.writeDebug("get token failed, " + e);
                    showLog("get token failed, " + e);
                }
            }

        }.start();
    }

    /**
     * 接收push透传消息，并根据透传消息打开App中的某一个Activity
     */
    private void openActivityByScheme() {
        Intent intent = new Intent("android.intent.action.VIEW");
        // The system resolves this to whichever activity declares this scheme, host and path; if
        // none does, startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse("pushscheme://com.car.lanrovia.push/HMS_CUSTOM_JUMP_ACTIVITY?");
        intent.setData(uri);
        intent.putExtra("name", "abc");

        // 传递json数据
        // push_message_id: 服务端生成的id,方便统计是否点击
        // jump_type: 200：优胜商城-带登录态界面 ； 201：优胜商城-投放活动界面
        // jump_param: 具体public_id或agent_id
        String json = "{\"push_message_id\":10086,\"jump_type\":200,\"jump_param\":\"100000\"}";
        // Uses the same "data" key and field names that HmsCustomJumpActivity parses; there,
        // jump_type 200 opens the default web page.
        intent.putExtra("data", json);

        // 不要在“Intent”中添加"FLAG_ACTIVITY_NEW_TASK"标志，否则“onNewIntent”方法无法生效
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Logs the intent in intent: URI form, which can be copied to rebuild the same intent
        // elsewhere.
        LogTool.writeDebug("intentUri:" + intent.toUri(Intent.URI_INTENT_SCHEME));

        startActivity(intent);
    }

    /**
     * 下送regId到服务端
     */
    private void sendRegTokenToServer(String token) {
        //The demo does not have a server, so it does not need to be implemented.
        LogTool.writeDebug("sending token to server. token:" + token);
    }

    /**
     * Replaces the message text instead of appending, so only the latest status stays visible; the
     * instanceof checks make it do nothing when a view is missing or of another type.
     */
    public void showLog(final String log) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                View tv = findViewById(R.id.msg);
                View sv = findViewById(R.id.sv);
                if (tv instanceof TextView) {
                    ((TextView)tv).setText(log);
                }

                if (sv instanceof ScrollView) {
                    ((ScrollView)sv).fullScroll(View.FOCUS_DOWN);
                }
            }
        });
    }
}

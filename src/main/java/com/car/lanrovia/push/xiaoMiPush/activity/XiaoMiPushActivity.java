/*
 * Test screen that wires buttons to Xiaomi MiPushClient calls. Six buttons collect text in a
 * dialog and use it to bind or unbind a user account, an alias or a topic. clearPush calls
 * MiPushClient.t and pausePush pauses the service, both without a dialog. All listeners are set in
 * onCreate, and every call passes null as its last argument.
 */
package com.car.lanrovia.push.xiaoMiPush.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.car.lanrovia.R;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 小米推送
 */
public class XiaoMiPushActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity and is shared by all instances; copy-on-write lets
     * other threads add entries while a reader iterates over a stable snapshot.
     */
    public static List<String> logList = new CopyOnWriteArrayList<>();
    private TextView mLogView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaomi_push);

        // Each input button opens a dialog with a fresh EditText. OK passes the typed text to the
        // matching MiPushClient call, with null as the third argument; Cancel only dismisses.
        findViewById(R.id.bindAccount).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A fresh EditText per click is needed because a view can have only one parent;
                // reusing one across dialogs would throw when the second dialog attaches it.
                final EditText editText = new EditText(XiaoMiPushActivity.this);
                // Each dialog is built on the activity context, so it belongs to this activity's
                // window.
                AlertDialog.Builder inputDialog = new AlertDialog.Builder(XiaoMiPushActivity.this);
                inputDialog.setTitle(R.string.user_accountID).setView(editText);
                // The positive listener captures the final editText, which is how OK reaches the
                // typed text.
                inputDialog.setPositiveButton(R.string.button_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Read when OK is pressed, not when the dialog opens; an untouched
                                // field yields an empty string, which is passed on as is.
                                String userAccount = editText.getText().toString();
                                // 绑定账号
                                MiPushClient.setUserAccount(XiaoMiPushActivity.this, userAccount, null);
                            }
                        }).setNegativeButton(R.string.button_cancel, null).show();
            }
        });

        findViewById(R.id.unbindAccount).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The unbind dialog works like the bind one, but the typed account goes to
                // unsetUserAccount.
                final EditText editText = new EditText(XiaoMiPushActivity.this);
                AlertDialog.Builder inputDialog = new AlertDialog.Builder(XiaoMiPushActivity.this);
                inputDialog.setTitle(R.string.unbinding_token).setView(editText);
                inputDialog.setPositiveButton(R.string.button_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Whatever is typed is sent; nothing here checks that the account
                                // was bound before.
                                String account = editText.getText().toString();
                                // 解绑定账号
                                MiPushClient.unsetUserAccount(XiaoMiPushActivity.this, account, null);
                            }
                        }).setNegativeButton(R.string.button_cancel, null).show();
            }
        });


        // Alias binding follows the same dialog pattern; the typed alias goes to setAlias.
        findViewById(R.id.bindAlias).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final EditText editText = new EditText(XiaoMiPushActivity.this);
                AlertDialog.Builder inputDialog = new AlertDialog.Builder(XiaoMiPushActivity.this);
                inputDialog.setTitle(R.string.bindingUserID).setView(editText);
                inputDialog.setPositiveButton(R.string.button_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 绑定别名
                                String alias = editText.getText().toString();
                                // No trimming or empty check happens here, so leading or trailing
                                // spaces become part of the alias.
                                MiPushClient.setAlias(XiaoMiPushActivity.this, alias,null);
                            }
                        }).setNegativeButton(R.string.button_cancel, null).show();
            }
        });

        findViewById(R.id.unbindAlias).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Removes the typed alias with unsetAlias; the alias must be typed again, since
                // nothing on this screen stores what was bound.
                final EditText editText = new EditText(XiaoMiPushActivity.this);
                AlertDialog.Builder inputDialog = new AlertDialog.Builder(XiaoMiPushActivity.this);
                inputDialog.setTitle(R.string.unbinding_userid).setView(editText);
                inputDialog.setPositiveButton(R.string.button_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String content = editText.getText().toString();
                                // 解绑定别名
                                MiPushClient.unsetAlias(XiaoMiPushActivity.this,content,null);
                            }
                        }).setNegativeButton(R.string.button_cancel, null).show();
            }
        });

        // Despite the bindingCar title, this button subscribes the device to a topic named by the
        // typed text.
        findViewById(R.id.bindTopic).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final EditText editText = new EditText(XiaoMiPushActivity.this);
                AlertDialog.Builder inputDialog = new AlertDialog.Builder(XiaoMiPushActivity.this);
                inputDialog.setTitle(R.string.bindingCar).setView(editText);
                inputDialog.setPositiveButton(R.string.button_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String car = editText.getText().toString();
                                MiPushClient.subscribe(XiaoMiPushActivity.this,car,null);
                            }
                        }).setNegativeButton(R.string.button_cancel, null).show();
            }
        });

        // Counterpart of bindTopic: the typed text is passed to unsubscribe.
        findViewById(R.id.unbindTopic).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final EditText editText = new EditText(XiaoMiPushActivity.this);
                AlertDialog.Builder inputDialog = new AlertDialog.Builder(XiaoMiPushActivity.this);
                inputDialog.setTitle(R.string.unbinding_car).setView(editText);
                inputDialog.setPositiveButton(R.string.button_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String topic = editText.getText().toString();
                                MiPushClient.unsubscribe(XiaoMiPushActivity.this,topic,null);
                            }
                        }).setNegativeButton(R.string.button_cancel, null).show();
            }
        });

        // Acts at once without a dialog, passing only the activity and null.
        findViewById(R.id.clearPush).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MiPushClient.t(XiaoMiPushActivity.this,null);
            }
        });

        // Also acts at once; no listener on this screen resumes push, so pausing cannot be undone
        // from here.
        findViewById(R.id.pausePush).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 暂停服务
                MiPushClient.pausePush(XiaoMiPushActivity.this,null);
            }
        });
    }
}

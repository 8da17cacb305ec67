/*
 * Entry screen for developer test tools: onCreate wires three buttons and the title bar's back
 * icon to this activity, and onClick opens the screen matching the tapped button id.
 */
package com.car.lanrovia.test.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.test.WeChatTestActivity;

/**
 * 开发者测试工具入口
 */
public class TestMainActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Ids other than the three buttons fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.btn_tool:
                {
                    Intent intent = new Intent(TestMainActivity.this, TestToolActivity.class);
                    // Both tool screens start with FLAG_ACTIVITY_NEW_TASK, while the third button
                    // uses a plain intent.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;

            case R.id.btn_ble_scan:
                {
                    Intent intent = new Intent(TestMainActivity.this, TestScanBluetoothActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.btn_wechat:
                startActivity(new Intent(this, WeChatTestActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_main);
        findViewById(R.id.btn_tool).setOnClickListener(this);
        findViewById(R.id.btn_ble_scan).setOnClickListener(this);
        findViewById(R.id.btn_wechat).setOnClickListener(this);
        // The title bar's left icon acts as a back button by delegating to onBackPressed.
        TitleBar titleBar = (TitleBar) findViewById(R.id.srl_title);
        titleBar.setLeftImageListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.setTitle("开发者工具");
    }
}

/*
 * Developer tools menu with two entries, one opening the tool test screen and one opening the
 * Bluetooth scan test screen.
 */
package com.car.cartechpro.ui.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.car.cartechpro.R;
import com.car.cartechpro.base.BaseActivity;
import com.car.cartechpro.base.view.TitleBar;

public class TestMainActivity extends BaseActivity implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.test_main_text1:
            {
                // Both entries add FLAG_ACTIVITY_NEW_TASK to the launch intent; clicks from other
                // ids match no case and do nothing.
                Intent intent = new Intent(TestMainActivity.this, TestToolActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
            case R.id.test_main_text2:
            {
                Intent intent = new Intent(TestMainActivity.this, TestScanBluetoothActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_main_activity);
        findViewById(R.id.test_main_text1).setOnClickListener(this);
        findViewById(R.id.test_main_text2).setOnClickListener(this);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setLeftImageListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The title bar's back icon uses the normal back handling of this activity.
                TestMainActivity.this.onBackPressed();
            }
        });
        titleBar.setTitle("开发者工具");
    }
}

/*
 * Lets the user pick one of five identity tags and upload it before leaving the screen. Each
 * option tap stores a code from "1" to "5" in selectedIdentity and moves the highlight background
 * onto the tapped view. The upload button and the title bar's back icon both go through
 * submitIdentity, which stops with a toast until a code is set. After the server call answers,
 * successfully or not, the screen closes through onBackPressed, while the hardware back key is
 * kept from closing it.
 */
package com.car.cartechpro.module.user_center.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.car.cartechpro.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.api.ApiClient;
import com.talmedex.base.utils.ToastUtil;

public class YSSelectIdentityActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Empty means nothing has been chosen yet; submitIdentity tests for exactly that, so the field
     * must never be null.
     */
    private String selectedIdentity = "";
    /**
     * The view now showing the highlight; its background goes back to the default when another
     * option is tapped.
     */
    private View selectedView = null;
    private TitleBar titleBar;

    private void highlightView(View view)
    {
        // The upload button shares onClick with the options, so it is skipped here to keep it from
        // taking the highlight and clearing the chosen option's background.
        if(view.getId() == R.id.upload_btn)
        {
            return;
        }
        if(selectedView != null)
        {
            selectedView.setBackground(getResources().getDrawable(R.drawable.default_bg_color));
        }
        selectedView = view;
        selectedView.setBackground(getResources().getDrawable(R.drawable.ys_56BF91));
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.consume_activity_text1:
            {
                selectedIdentity = "1";
                break;
            }
            case R.id.consume_activity_text2:
            {
                selectedIdentity = "2";
                break;
            }
            case R.id.consume_activity_text3:
            {
                selectedIdentity = "3";
                break;
            }
            case R.id.consume_activity_text4:
            {
                selectedIdentity = "4";
                break;
            }
            case R.id.consume_activity_text5:
            {
                selectedIdentity = "5";
                break;
            }
            case R.id.upload_btn:
            {
                submitIdentity();
                break;
            }
        }
        // Runs for every id, including the upload button, which highlightView ignores.
        highlightView(view);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_identity_activity);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("身份标签选择");
        titleBar.setLeftImageListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The back icon submits instead of leaving, so it too is held back until an
                // identity is chosen.
                submitIdentity();
            }
        });
        findViewById(R.id.consume_activity_text1).setOnClickListener(this);
        findViewById(R.id.consume_activity_text2).setOnClickListener(this);
        findViewById(R.id.consume_activity_text3).setOnClickListener(this);
        findViewById(R.id.consume_activity_text4).setOnClickListener(this);
        findViewById(R.id.consume_activity_text5).setOnClickListener(this);
        findViewById(R.id.upload_btn).setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            //不允许跳过,必须选择完退出
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void submitIdentity()
    {
        if(selectedIdentity.isEmpty())
        {
            ToastUtil.showToast("请选择身份标签");
            return;
        }
        ApiClient.updateIdentityTag(selectedIdentity, new ApiClient.ApiCallback<Object>()
        {
            @Override
            public void onSuccess(YSResponse<Object> response)
            {
                // Success and failure both close the screen, so a failed upload does not keep the
                // user here.
                YSSelectIdentityActivity.this.onBackPressed();
            }

            @Override
            public void onFailure(int code, String msg)
            {
                YSSelectIdentityActivity.this.onBackPressed();
            }

            @Override
            public boolean isCanceled()
            {
                // The callback's cancel check follows whether this activity is finishing.
                return YSSelectIdentityActivity.this.isFinishing();
            }
        });
    }
}

/*
 * Runs phone-and-SMS-code login on top of BaseLoginActivity, from which it inherits the phone,
 * code and privacy views and the consent flag. onClick dispatches by view id to requesting a code,
 * logging in, WeChat login, the privacy toggle, closing the keyboard or switching to password
 * login. doLogin validates the input, then sends type 1 with the phone and code through
 * LoginViewModel and handles the result string the same way the password screen does. onNewIntent
 * exchanges a WECHAT_CODE extra for an openid, then logs in or opens the bind screen.
 */
package com.car.lanrovia.module.user_center.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.login.model.LoginModel;
import app.analytics.DataReportManager;
import app.log2.LogUtils;

import com.car.lanrovia.R;
import com.car.lanrovia.module.user_center.base.BaseLoginActivity;
import com.car.lanrovia.module.user_center.bind.BindWeChatActivity;
import com.car.lanrovia.module.user_center.login.viewmodel.LoginViewModel;
import com.car.lanrovia.smartStore.SupplementStoreInfoActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.car.lanrovia.utils.DialogUtils;
import com.car.lanrovia.utils.WeChatShareHelper;
import com.lanrovia.interfaces.data.WeChatLoginData;
import com.lanrovia.interfaces.data.WeChatOpenIdData;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.InputMethodUtil;
import com.talmedex.base.utils.SPUtils;
import com.talmedex.base.utils.ToastUtil;

import java.util.HashMap;

public class VerifyCodeLoginActivity extends BaseLoginActivity {
    private LoginViewModel loginViewModel;
    private String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created right after super.onCreate; doLogin depends on it being set before any login
        // click.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WeChatShareHelper.detachApi();
    }

    private void jumpToLoginWithPasswordActivity() {
        Intent jumpToLoginWithPasswordIntent = new Intent(this, LoginWithPasswordActivity.class);
        // Passes the trimmed phone as PHONE_NUM only when it is non-empty;
        // LoginWithPasswordActivity's initView uses it to prefill its phone field.
        if (!TextUtils.isEmpty(mPhoneView.getText().toString().trim())) {
            jumpToLoginWithPasswordIntent.putExtra("PHONE_NUM", mPhoneView.getText().toString().trim());
        }
        startActivity(jumpToLoginWithPasswordIntent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Unlike the password screen, which posts a cancel event, backing out here finishes all
        // activities through ApplicationUtils.
        ApplicationUtils.getInstance().finishAllActivity();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                doGetCode();
                break;
            case R.id.login:
                doLogin();
                break;
            case R.id.btn_log_in_bywechat:
                // The same analytics event 1733 as the password screen's WeChat button.
                DataReportManager.getInstance().newEvent().report(1733);
                WeChatShareHelper.loginWeChat(this);
                break;
            case R.id.ck_pricacy:
                mIsSelectedLogin = !mIsSelectedLogin;
                mPricacy.setImageResource(mIsSelectedLogin ? R.drawable.icon_apprenctice_privacy_select : R.drawable.icon_apprenctice_privacy_unselect);
                break;
            case R.id.login_root:
                closeKeybord();
                break;
            case R.id.login_with_password:
                // Event 1743 is reported before the password screen opens.
                DataReportManager.getInstance().newEvent().report(1743);
                jumpToLoginWithPasswordActivity();

                break;
            default:
                break;
        }
    }

    @Override
    protected void doLogin() {
        // Checks run in this order: consent, then an 11-character phone, then a non-empty code.
        // Unlike the password screen, the keyboard closes only after all three pass.
        if (!mIsSelectedLogin) {
            ToastUtil.toastText(R.string.string_reading_privacy);
            return;
        }
        String phoneNum = mPhoneView.getText().toString().trim();
        String verifyCode = mVerifyCodeView.getText().toString().trim();
        if (phoneNum.length() != 11) {
            // 手机号码不符合规，显示toast
            ToastUtil.toastText(R.string.phone_format_error_hint);
            return;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.toastText(R.string.string_verify_code_empty);
            return;
        }
        InputMethodUtil.closeInputMethod(this);
        phone = phoneNum;
        HashMap<String, Object> params = new HashMap<>();
        // type 1 with a plain code, where the password screen sends type 2 with a hashed password.
        params.put("type", 1);
        params.put("mobile", phoneNum);
        params.put("code", verifyCode);

        DialogUtils.showDefaultLoading();
        // The result handling matches LoginWithPasswordActivity: success stores the phone and
        // returns to the main screen, toCreateStore opens the store form, and anything else is
        // shown as a toast.
        loginViewModel.login(params, result -> {
            DialogUtils.dismissOnlyLoadingDialog();
            if ("success".equals(result)) {
                SPUtils.getInstance().putString("KEY_PHONE", phoneNum);
                LogUtils.putGlobalParam("mobile", SPUtils.getInstance().getString("KEY_PHONE", ""));
                ActivityJumper.backToMain();
            } else if ("toCreateStore".equals(result)) {
                Intent fillInfoIntent = new Intent(this, SupplementStoreInfoActivity.class);
                startActivity(fillInfoIntent);
            } else {
                ToastUtil.toastText(result);
            }
            return null;
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String code = intent.getStringExtra("WECHAT_CODE");
        WeChatOpenIdData openIdData = new WeChatOpenIdData();
        openIdData.code = code;
        // An intent without WECHAT_CODE is ignored; with one, the openid exchange and wxLogin run
        // in series as on the password screen.
        if (code == null) {
            return;
        }
        LoginModel.getInstance2().fetchWechatOpenId(openIdData, new LoginModel.LoginResultCallback() {
            @Override
            public void onResult(boolean isSuccess, String openId) {
                if (isSuccess && !TextUtils.isEmpty(openId)) {
                    DialogUtils.showDefaultLoading();
                    WeChatLoginData weChatLoginData = new WeChatLoginData();
                    weChatLoginData.openid = openId;
                    LoginModel.getInstance2().wxLogin(weChatLoginData, new LoginModel.UserInfoRefreshListener() {
                        @Override
                        public void onRefreshUserInfo(boolean isSuccess) {
                            DialogUtils.dismissOnlyLoadingDialog();
                            // Success returns to the main screen and finishes this activity;
                            // failure opens BindWeChatActivity with the openid and leaves this
                            // screen open.
                            if (isSuccess) {
                                ActivityJumper.backToMain();
                                VerifyCodeLoginActivity.this.finish();
                            } else { // a WeChat with no phone bound to it: the phone's login binds it
                                startActivity(new Intent(VerifyCodeLoginActivity.this, BindWeChatActivity.class).putExtra(BindWeChatActivity.WECHAT_OPENID, openId));
                            }
                        }
                    });
                }
            }
        });
    }
}

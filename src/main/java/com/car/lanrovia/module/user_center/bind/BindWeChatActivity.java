/*
 * Reuses the inherited login screen as a form that binds a phone number to a WeChat openid.
 * onCreate reads the openid from the launching Intent, hides the WeChat login views and relabels
 * the title and the main button. Taps arrive in onClick, which toggles the agreement flag,
 * requests a code, submits through doLogin, or opens password login. doLogin checks the input
 * locally, then sends the mobile, the code, the openid and type 1 through the LoginViewModel and
 * acts on the returned state string. The openid field is set in onCreate, and both doLogin and the
 * password-login jump pass it on.
 */
package com.car.lanrovia.module.user_center.bind;

import app.analytics.DataReportManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.log2.LogUtils;

import com.car.lanrovia.R;
import com.car.lanrovia.module.user_center.base.BaseLoginActivity;
import com.car.lanrovia.module.user_center.login.LoginWithPasswordActivity;
import com.car.lanrovia.module.user_center.login.viewmodel.LoginViewModel;
import com.car.lanrovia.smartStore.SupplementStoreInfoActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.car.lanrovia.utils.DialogUtils;
import com.talmedex.base.utils.InputMethodUtil;
import com.talmedex.base.utils.SPUtils;
import com.talmedex.base.utils.ToastUtil;

import java.util.HashMap;

public class BindWeChatActivity extends BaseLoginActivity {
    private LoginViewModel loginViewModel;
    private String phone;
    /**
     * Read once in onCreate from the WECHAT_OPENID extra, and null if the launcher gave no such
     * extra; it is passed on as it stands.
     */
    private String openid;
    public static final String WECHAT_OPENID = "WECHAT_OPENID";

    private void jumpToLoginWithPasswordActivity() {
        Intent intent = new Intent(this, LoginWithPasswordActivity.class);
        // The trimmed number is forwarded only when it is not blank, so an empty field leaves
        // PHONE_NUM off the Intent.
        if (!TextUtils.isEmpty(mPhoneView.getText().toString().trim())) {
            intent.putExtra("PHONE_NUM", mPhoneView.getText().toString().trim());
        }
        // The openid is always put on the Intent, even when it is null.
        intent.putExtra(BindWeChatActivity.WECHAT_OPENID, openid);
        startActivity(intent);
    }

    @Override
    protected void doLogin() {
        // No request is sent until the privacy agreement is toggled on through ck_pricacy.
        if (!mIsSelectedLogin) {
            ToastUtil.toastText(R.string.agree_terms);
            return;
        }

        String phone = mPhoneView.getText().toString().trim();
        String verifyCode = mVerifyCodeView.getText().toString().trim();

        // Only the length is checked: any 11 characters pass, including non-digits, while a
        // 10-character or 12-character entry stops here with a toast.
        if (phone.length() != 11) {
            ToastUtil.toastText(R.string.phone_number_invalid);
            return;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.toastText(R.string.verify_code_empty);
            return;
        }

        InputMethodUtil.closeInputMethod(this);
        // The local phone shadows this field, so the assignment needs the explicit this to record
        // the submitted number.
        this.phone = phone;
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("mobile", phone);
        params.put("code", verifyCode);
        params.put("openid", openid);

        DialogUtils.showDefaultLoading();
        loginViewModel.login(params, loginState -> {
            DialogUtils.dismissOnlyLoadingDialog();
            // Three outcomes. "success" stores the phone, refreshes the logging parameter, returns
            // to main and finishes. "toCreateStore" opens the store-info screen without finishing,
            // so Back returns here. Any other string is shown as the toast text.
            if ("success".equals(loginState)) {
                SPUtils.getInstance().putString("KEY_PHONE", phone);
                // The value is read back from SPUtils right after being stored, so it equals
                // phone.
                LogUtils.putGlobalParam("mobile", SPUtils.getInstance().getString("KEY_PHONE", ""));
                InputMethodUtil.closeInputMethod(this);
                ActivityJumper.backToMain();
                finish();
            } else if ("toCreateStore".equals(loginState)) {
                Intent intent = new Intent(this, SupplementStoreInfoActivity.class);
                startActivity(intent);
            } else {
                ToastUtil.toastText(loginState);
            }
            return null;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ck_pricacy: {
                mIsSelectedLogin = !mIsSelectedLogin;
                // The icon follows the flag just flipped, so tapping twice restores both the flag
                // and the image.
                mPricacy.setImageResource((mIsSelectedLogin ? R.drawable.policy_agree : R.drawable.policy_not_agree));
                break;
            }
            case R.id.get_code: {
                doGetCode();
                break;
            }
            case R.id.login: {
                doLogin();
                break;
            }
            case R.id.login_with_password: {
                //密码登录
                DataReportManager.getInstance().newEvent().setEventId(1743);
                jumpToLoginWithPasswordActivity();
                break;
            }
            // A tap on the root layout only closes the keyboard.
            case R.id.login_root:
                closeKeybord();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so the same LoginViewModel instance is returned after a
        // configuration change.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        openid = getIntent().getStringExtra(WECHAT_OPENID);
        // The WeChat login views are hidden and the title and button are relabeled, so the shared
        // layout works as a bind-phone form.
        mWeChatRoot.setVisibility(View.GONE);
        mWeChatLogin.setVisibility(View.GONE);
        mLoginTitle.setText(R.string.title_bind_mobile);
        mLogin.setText(R.string.bind);
    }
}

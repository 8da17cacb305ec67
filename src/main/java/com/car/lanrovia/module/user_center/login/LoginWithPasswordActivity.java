/*
 * Runs phone-and-password login, with switches to code login, password reset and WeChat login.
 * onCreate creates the view model, looks up the views and wires the clicks; every click except the
 * title bar's back arrow goes to onClick, which dispatches by view id. doLogin checks the privacy
 * toggle, an 11-character phone and a non-empty password. It then sends the phone and a
 * twice-MD5-hashed password through LoginViewModel and routes on the returned string. A later
 * intent carrying WECHAT_CODE is exchanged for an openid, which is then used to log in or to start
 * binding.
 */
package com.car.lanrovia.module.user_center.login;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.login.model.LoginModel;
import app.analytics.DataReportManager;
import app.api.ApiConfig;
import app.data.DefaultHolder;
import app.log2.LogUtils;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.module.user_center.bind.BindWeChatActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.user_center.info.ResetPasswordActivity;
import com.car.lanrovia.module.user_center.login.viewmodel.LoginViewModel;
import com.car.lanrovia.smartStore.SupplementStoreInfoActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.car.lanrovia.utils.DialogUtils;
import com.car.lanrovia.utils.WeChatShareHelper;
import com.lanrovia.interfaces.data.WeChatLoginData;
import com.lanrovia.interfaces.data.WeChatOpenIdData;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.utils.InputMethodUtil;
import com.talmedex.base.utils.MD5Helper;
import com.talmedex.base.utils.SPUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import span.ColorSpan;

public class LoginWithPasswordActivity extends BaseActivity implements View.OnClickListener {

    protected TitleBar mTitleBar;
    protected TextView mLoginTitle;
    protected TextView mLoginTipView;
    //手机号输入框
    protected EditText mPhoneView;
    //密码输入框
    protected EditText mPasswordView;
    //忘记密码
    protected TextView mForgetPassword;
    //登陆按钮
    protected AlphaTextView mLogin;
    // 动画播放器
    protected AnimatorSet animSet = new AnimatorSet();
    //微信登陆
    protected NightImageView mWeChatLogin;
    //微信登陆控件
    protected ConstraintLayout mWeChatRoot;
    // 使用验证码登陆
    protected TextView mLoginWithVerifyCode;
    //隐私政策
    protected ImageView mPricacy;
    //默认登陆隐私协议无选择
    protected boolean mIsSelectedLogin = false;
    /**
     * Set only from the WECHAT_OPENID extra; when present, doLogin adds it to the login request as
     * openid.
     */
    private String mOpenid;
    private LoginViewModel loginViewModel;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_password_1);
        // A ViewModelProvider scoped to this activity returns the same LoginViewModel across
        // configuration changes.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // initView must run before clickListener, because clickListener attaches listeners to the
        // views that initView looks up.
        initView();
        clickListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // VerifyCodeLoginActivity makes the same call in its own onDestroy.
        WeChatShareHelper.detachApi();
    }

    private void clickListener() {
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing the arrow through onBackPressed means it also posts the cancel event.
                onBackPressed();
            }
        });
        mWeChatLogin.setOnClickListener(this);
        mForgetPassword.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mLoginWithVerifyCode.setOnClickListener(this);
        mPricacy.setOnClickListener(this);
    }

    private void initView() {
        // Without this extra mOpenid stays null and no openid goes into the request.
        if (getIntent().hasExtra("WECHAT_OPENID")) {
            mOpenid = getIntent().getStringExtra("WECHAT_OPENID");
        }
        mPhoneView = findViewById(R.id.phone_code_et);
        mPasswordView = findViewById(R.id.password_et);
        mForgetPassword = findViewById(R.id.forget_password);
        mTitleBar = findViewById(R.id.title_bar);
        mLoginTitle = findViewById(R.id.login_txt);
        mLoginTipView = findViewById(R.id.login_tip_view);
        mLogin = findViewById(R.id.login);
        mWeChatRoot = findViewById(R.id.we_chat_root);
        mLoginWithVerifyCode = findViewById(R.id.login_with_verify_code);
        mPricacy = findViewById(R.id.privacy_selected_img);
        mWeChatLogin = findViewById(R.id.we_chat_login);
        mTitleBar.setTitle(getString(R.string.string_login));
        if (NightModeConfig.isNightMode) {
            findViewById(R.id.forget_password_layout).setBackgroundColor(getResources().getColor(R.color.theme_color));
            findViewById(R.id.privacy_layout).setBackgroundColor(getResources().getColor(R.color.theme_color));
        }
        // A phone number passed as PHONE_NUM, as VerifyCodeLoginActivity does, prefills the field;
        // any failure while reading it is logged and the field is left empty.
        try {
            String phoneNum = getIntent().getStringExtra("PHONE_NUM");
            if (!TextUtils.isEmpty(phoneNum)) {
                mPhoneView.setText(phoneNum);
            }
        } catch (Exception e) {
            LogUtils.error("Error", e);
        }
        // Both the user-protocol and privacy-policy names are inserted into the tip text so
        // setTextHighLightWithClick can find and link them.
        setTextHighLightWithClick(mLoginTipView, getString(R.string.enterprise_info_tip, getString(R.string.string_user_protocol), getString(R.string.string_privacy_policy)));
    }

    /**
     * Turns every occurrence of the user-protocol and privacy-policy names in content into a
     * coloured, tappable span that opens the matching agreement page. Each name is compiled as a
     * regular expression, so it matches literally only when it holds no regex metacharacters. A
     * name that never occurs gets no span.
     */
    public void setTextHighLightWithClick(TextView textView, String content) {
        textView.setClickable(true);
        // LinkMovementMethod passes taps to the clickable spans; the transparent highlight stops a
        // tapped span from flashing a background colour.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        int textColor;
        int textColor2;
        if (NightModeConfig.isNightMode) {
            textColor = getResources().getColor(R.color.cf06155);
            textColor2 = getResources().getColor(R.color.cf06155);
        } else {
            textColor = getResources().getColor(R.color.theme_color);
            textColor2 = getResources().getColor(R.color.theme_color);
        }
        final SpannableString s = new SpannableString(content);
        Pattern p = Pattern.compile(getString(R.string.string_user_protocol));
        Matcher m = p.matcher(s);
        // Matches come from the same SpannableString the spans are set on, so start and end always
        // lie inside s.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            //可以单独对每个高亮进行设置颜色
            s.setSpan(new ColorSpan(textColor, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityJumper.openAgreement(getString(R.string.string_user_protocol_title), ApiConfig.getPreviewUrlType2());
                }
            }), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        p = Pattern.compile(getString(R.string.string_privacy_policy));
        m = p.matcher(s);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            s.setSpan(new ColorSpan(textColor2, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityJumper.openAgreement(getString(R.string.string_privacy_policy_title), ApiConfig.getPreviewUrlType3());
                }
            }), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(s);
    }

    /**
     * Passes the trimmed phone as PHONE_NUM only when it is non-empty;
     * jumpToVerifyCodeLoginActivity does the same, and initView reads that same key.
     */
    private void jumpToResetPasswordActivity() {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        if (!TextUtils.isEmpty(mPhoneView.getText().toString().trim())) {
            intent.putExtra("PHONE_NUM", mPhoneView.getText().toString().trim());
        }
        startActivity(intent);
    }

    private void jumpToVerifyCodeLoginActivity() {
        Intent verifyCodeLoginIntent = new Intent(LoginWithPasswordActivity.this, VerifyCodeLoginActivity.class);
        if (!TextUtils.isEmpty(mPhoneView.getText().toString().trim())) {
            verifyCodeLoginIntent.putExtra("PHONE_NUM", mPhoneView.getText().toString().trim());
        }

        LoginWithPasswordActivity.this.startActivity(verifyCodeLoginIntent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Every back press, including the title bar arrow, posts LOGIN_CANCLE on RxBus after the
        // default back handling.
        RxBus.get().post("LOGIN_CANCLE", DefaultHolder.instance);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_password:
                jumpToResetPasswordActivity();
                break;
            case R.id.login:
                doLogin();
                break;
            case R.id.login_with_verify_code:
                jumpToVerifyCodeLoginActivity();
                break;
            case R.id.we_chat_login:
                // Reports analytics event 1733 before starting WeChat login; intents carrying
                // WECHAT_CODE are handled in onNewIntent.
                DataReportManager.getInstance().newEvent().report(1733);
                WeChatShareHelper.loginWeChat(this);
                break;
            case R.id.privacy_selected_img:
                // Each tap flips the consent flag and swaps the icon; doLogin stops with a toast
                // until the flag is true.
                mIsSelectedLogin = !mIsSelectedLogin;
                mPricacy.setImageResource(mIsSelectedLogin ? R.drawable.icon_apprenctice_privacy_select : R.drawable.icon_apprenctice_privacy_unselect);
                break;
            default:
                break;
        }
    }

    /**
     * 检查手机号格式是否正确
     */
    private void doLogin() {
        // Checks run in this order: consent, then phone length, then password.
        if (!mIsSelectedLogin) {
            ToastUtil.toastText(R.string.string_reading_privacy);
            return;
        }

        String phoneNum = mPhoneView.getText().toString().trim();
        String passwordCode = mPasswordView.getText().toString().trim();
        // Only the length is checked, so any 11 characters after trimming pass, while a
        // 10-character entry is rejected with a toast.
        if (phoneNum.length() != 11) {
            // 手机号码不符合规，显示toast
            ToastUtil.toastText(R.string.phone_format_error_hint);
            return;
        }

        // The keyboard closes as soon as the phone passes, before the password check, so an
        // empty-password toast appears with the keyboard already down.
        InputMethodUtil.closeInputMethod(this);
        if (TextUtils.isEmpty(passwordCode)) {
            ToastUtil.toastText(R.string.string_password_empty);
            return;
        }

        phone = phoneNum;
        HashMap<String, Object> params = new HashMap<>();
        // type is 2 here and 1 in VerifyCodeLoginActivity, which sends a code instead of a
        // password.
        params.put("type", 2);
        params.put("mobile", phoneNum);
        // The password goes into params only as MD5 of its MD5 hash, never as the typed text.
        String md5Pwd = MD5Helper.encode(MD5Helper.encode(passwordCode));
        params.put("password", md5Pwd);

        if (!TextUtils.isEmpty(mOpenid)) {
            params.put("openid", mOpenid);
        }

        // The callback dismisses this loading dialog first, whatever the result.
        DialogUtils.showDefaultLoading();
        loginViewModel.login(params, result -> {
            DialogUtils.dismissOnlyLoadingDialog();
            // There are three outcomes. success saves the phone under KEY_PHONE, adds it to the
            // log's global params and returns to the main screen. toCreateStore opens the
            // store-information form. Any other string is shown as a toast.
            if ("success".equals(result)) {
                SPUtils.getInstance().putString("KEY_PHONE", phoneNum);
                // The log parameter is read back from SPUtils, so it holds the value that was just
                // stored.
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
        // The code is read before the null check, and an intent without WECHAT_CODE returns
        // without making any request.
        String code = intent.getStringExtra("WECHAT_CODE");
        WeChatOpenIdData openIdData = new WeChatOpenIdData();
        openIdData.code = code;
        if (code == null) {
            return;
        }
        // Two requests run in series: the code is exchanged for an openid, and wxLogin runs only
        // after a successful exchange with a non-empty openid. A failed exchange shows nothing and
        // leaves the screen as it is.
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
                            // On success the main screen opens and this activity finishes; on
                            // failure this screen stays open underneath the bind screen.
                            if (isSuccess) {
                                ActivityJumper.backToMain();
                                LoginWithPasswordActivity.this.finish();
                            } else { // a WeChat with no phone bound to it: the phone's login binds it
                                startActivity(new Intent(LoginWithPasswordActivity.this, BindWeChatActivity.class).putExtra(BindWeChatActivity.WECHAT_OPENID, openId));
                            }
                        }
                    });
                }
            }
        });
    }
}

/*
 * Runs a password screen with two steps: first the user enters a phone number and an SMS code,
 * then a new password twice. An intent extra sets the mode: reset mode shows both steps, while
 * set-new-password mode opens straight on the second step, blocks back navigation and sends the
 * logged-in mobile without a code. The SMS code is requested only after a picture-code dialog
 * succeeds, and that success starts a 60-second countdown on the get-code button. The countdown
 * runs on a scheduled executor and posts each tick to a main-thread handler, because only that
 * thread may touch the views.
 */
package com.car.lanrovia.module.user_center.info;

import app.analytics.DataReportManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.api.ApiConfig;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.user_center.login.VerifyPictureCodeDialog;
import com.car.lanrovia.module.user_center.login.entity.VerifyCodeEntity;
import com.car.lanrovia.module.user_center.login.viewmodel.LoginViewModel;
import com.car.lanrovia.smartStore.SupplementStoreInfoActivity;
import com.car.lanrovia.utils.DialogUtils;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.extend.NetExtentKt;
import com.talmedex.base.extend.StringExtendKt;
import com.talmedex.base.extend.ViewModelExtendKt;
import com.talmedex.base.utils.InputMethodUtil;
import com.talmedex.base.utils.MD5Helper;
import com.talmedex.base.utils.SPUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.utils.keyboard.SoftKeyBoardListener;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.log2.LogUtils;

import app.login.model.LoginModel;

import progress.ProgressHelper;

import report.ReportHelper;

import java.util.HashMap;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 重置密码页
 *
 */
public class ResetPasswordActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private RelativeLayout mFirstStepLayout, mLastStepLayout;
    private EditText mEditTextPhone, mEditTextVerifyCode, mEditNewPassword, mEditAgainPassword;
    private TextView mTextViewNextStep, mTextViewFinish, mTextViewGetCode, mTextViewTitle;
    /**
     * Static, so it is shared by every instance of this screen; it is bound to the main looper so
     * timer ticks coming from the executor thread can safely update the get-code button.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static final String FLAG_RESET_PASSWORD = "FLAG_RESET_PASSWORD";
    public static final String FLAG_SET_NEW_PASSWORD = "FLAG_SET_NEW_PASSWORD";
    /**
     * Defaults to reset mode when no mode extra is passed; initView may replace it from the
     * intent.
     */
    private String flag = FLAG_RESET_PASSWORD;
    public static final String FLAG_ENTER_NAME = "FLAG_ENTER_NAME";
    protected ScheduledExecutorService mScheduledExecutorService;
    /**
     * Seconds left in the countdown; startTimer resets it to 60 and each tick shows it and then
     * lowers it by one.
     */
    protected int mRestDuration = 60;
    public static final String PHONE_NUM = "PHONE_NUM";
    private ImageView editNewIcon, editAgainIcon;
    private LoginViewModel loginViewModel;
    private String phone;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // The views must be looked up before clickListener runs, since the listeners are attached
        // to these fields.
        initView();
        clickListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the executor first means no new tick is posted; the next line then drops any
        // tick already queued, so nothing touches views after destruction.
        stopTimer();
        // Passing null removes every pending callback and message on the shared handler, not just
        // the ones this instance posted.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mFirstStepLayout = findViewById(R.id.layout_first_step);
        mLastStepLayout = findViewById(R.id.layout_last_step);

        mEditTextPhone = findViewById(R.id.edit_phone);
        mEditTextVerifyCode = findViewById(R.id.edit_verify_code);
        mEditNewPassword = findViewById(R.id.edit_new_password);
        mEditAgainPassword = findViewById(R.id.edit_again_password);
        mTextViewNextStep = findViewById(R.id.textView_next_step);
        mTextViewFinish = findViewById(R.id.textView_finish);
        mTextViewGetCode = findViewById(R.id.textView_verify_code_get);

        mTextViewTitle = findViewById(R.id.title);

        editNewIcon = findViewById(R.id.imageView_clear_new_password);
        editAgainIcon = findViewById(R.id.imageView_clear_again_password);

        if (NightModeConfig.isNightMode) {
            findViewById(R.id.divider_reset_phone).setBackgroundColor(getResources().getColor(R.color.week_text_n));
            findViewById(R.id.divider_reset_verify_code).setBackgroundColor(getResources().getColor(R.color.week_text_n));
            findViewById(R.id.divider_reset_new_password).setBackgroundColor(getResources().getColor(R.color.week_text_n));
            findViewById(R.id.divider_reset_again_password).setBackgroundColor(getResources().getColor(R.color.week_text_n));
        }

        try {
            // If the extra is present but holds null, flag becomes null, so neither mode string
            // matches it: the first step is shown, the title-bar back icon does nothing and the
            // system back key still works.
            if (getIntent().hasExtra(FLAG_ENTER_NAME))
                flag = getIntent().getStringExtra(FLAG_ENTER_NAME);
        } catch (Exception e) {
            LogUtils.error("Error", e);
        }

        if (FLAG_SET_NEW_PASSWORD.equals(flag)) {
            mFirstStepLayout.setVisibility(View.GONE);
            mLastStepLayout.setVisibility(View.VISIBLE);
            // In set mode the title-bar back icon is hidden, and onBackPressed also refuses to
            // leave, so the user must finish setting the password.
            mTitleBar.hideLeftImage();
        } else {
            mFirstStepLayout.setVisibility(View.VISIBLE);
            mLastStepLayout.setVisibility(View.GONE);
        }
        // A logged-in user's number is fixed and the field is disabled; otherwise a PHONE_NUM
        // extra, if it is non-empty, only pre-fills a field that stays editable.
        if (LoginModel.getInstance().isLoggedIn()) {
            mEditTextPhone.setText(LoginModel.getInstance().getDisplayMobile());
            mEditTextPhone.setEnabled(false);
        } else {
            try {
                String num = getIntent().getStringExtra(PHONE_NUM);
                if (!TextUtils.isEmpty(num)) mEditTextPhone.setText(num);
            } catch (Exception e) {
                LogUtils.error("Error", e);
            }
        }
    }

    private void clickListener() {

        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon responds only in reset mode, which matches onBackPressed blocking
                // exit in set mode.
                if (FLAG_RESET_PASSWORD.equals(flag)) {
                    onBackPressed();
                }
            }
        });
        mTextViewNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyBoardListener.hideSoftInputFromWindow();
                checkSmsVerify();
            }
        });
        mTextViewGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doGetCode();
            }
        });
        mTextViewFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataReportManager.getInstance().newEvent().report(1744);
                SoftKeyBoardListener.hideSoftInputFromWindow();
                resetPassword();
            }
        });
        mEditNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icons appear only when both trimmed entries are at least 8 characters
                // and equal; for example "abcdefgh" twice shows them, while "abcdefg" (7
                // characters) or two different 8-character strings hide them.
                if (mEditNewPassword != null && mEditNewPassword.getText() != null && mEditNewPassword.getText().toString() != null && mEditNewPassword.getText().toString().trim().length() >= 8
                        && mEditAgainPassword != null && mEditAgainPassword.getText() != null && mEditAgainPassword.getText().toString() != null && mEditAgainPassword.getText().toString().trim().length() >= 8) {
                    if (mEditNewPassword.getText().toString().trim().equals(mEditAgainPassword.getText().toString().trim())) {
                        editNewIcon.setVisibility(View.VISIBLE);
                        editAgainIcon.setVisibility(View.VISIBLE);
                    } else {
                        editNewIcon.setVisibility(View.GONE);
                        editAgainIcon.setVisibility(View.GONE);
                    }
                } else {
                    editNewIcon.setVisibility(View.GONE);
                    editAgainIcon.setVisibility(View.GONE);
                }
            }
        });
        // This watcher repeats the same check as the one above, so editing either field updates
        // the icons.
        mEditAgainPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mEditNewPassword != null && mEditNewPassword.getText() != null && mEditNewPassword.getText().toString() != null && mEditNewPassword.getText().toString().trim().length() >= 8
                        && mEditAgainPassword != null && mEditAgainPassword.getText() != null && mEditAgainPassword.getText().toString() != null && mEditAgainPassword.getText().toString().trim().length() >= 8) {
                    if (mEditNewPassword.getText().toString().trim().equals(mEditAgainPassword.getText().toString().trim())) {
                        editNewIcon.setVisibility(View.VISIBLE);
                        editAgainIcon.setVisibility(View.VISIBLE);
                    } else {
                        editNewIcon.setVisibility(View.GONE);
                        editAgainIcon.setVisibility(View.GONE);
                    }
                } else {
                    editNewIcon.setVisibility(View.GONE);
                    editAgainIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any typed SMS code whenever the screen resumes while still on the first step, so
        // a code must be entered again after leaving the screen.
        if (mEditTextVerifyCode != null && mFirstStepLayout.getVisibility() == View.VISIBLE) {
            mEditTextVerifyCode.setText("");
        }
    }

    /* 验证验证码 */
    public void checkSmsVerify() {
        String mobile = mEditTextPhone.getText().toString().trim();
        String code = mEditTextVerifyCode.getText().toString().trim();

        // The trimmed number must be exactly 11 characters; only the length is checked here, and
        // it is checked before the code so the phone-number message comes first.
        if (mobile.length() != 11) {
            ToastUtil.toastText(R.string.phone_num_not_format);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.toastText(R.string.sms_code_not_null);
            return;
        }

        HashMap<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("code", code);
        // Only the exact message "success" moves the screen to the password step; any other
        // message is shown to the user as a toast.
        loginViewModel.verify(param,message -> {
            if ("success".equals(message)) {
                mFirstStepLayout.setVisibility(View.GONE);
                mLastStepLayout.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.toastText(message);
            }
            return null;
        });
    }

    protected void doGetCode() {
        String phoneNum = mEditTextPhone.getText().toString().trim();
        // The same 11-character rule as checkSmsVerify, applied before the picture-code dialog
        // opens so no request goes out for a malformed number.
        if (phoneNum.length() != 11) {
            ToastUtil.toastText(R.string.phone_num_not_format);
            return;
        }
        showVerifyPictureCodeDialog();
    }

    private boolean checkNewPassword() {
        String newPassword = mEditNewPassword.getText().toString().trim();
        String againPassword = mEditAgainPassword.getText().toString().trim();

        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.toastText(R.string.edit_new_pass_hint);
            return false;
        }
        if (TextUtils.isEmpty(againPassword)) {
            ToastUtil.toastText("再次输入登录密码");
            return false;
        }
        // Length is counted on the trimmed text, so 8 to 20 characters pass; for example 7 or 21
        // characters are rejected before the two entries are compared.
        if (newPassword.length() < 8 || newPassword.length() > 20) {
            ToastUtil.toastText("请输入8-20位字母、数字组合密码");
            return false;
        }
        if (!newPassword.equals(againPassword)) {
            ToastUtil.toastText("密码不匹配");
            return false;
        }

        // The keyboard closes only after every check passes; a failed check returns early and
        // leaves it open.
        InputMethodUtil.closeInputMethod(this);

        return true;
    }

    private void resetPassword() {
        if (!checkNewPassword()) {
            return;
        }

        String newPassword = mEditNewPassword.getText().toString().trim();

        HashMap<String, Object> param = new HashMap<>();
        param.put("type", 1);
        param.put("password", newPassword);
        // In set mode the mobile comes from the login state and no code is sent; in reset mode
        // both are read from the first-step fields, which are still filled because the layouts
        // were only hidden.
        if (FLAG_SET_NEW_PASSWORD.equals(flag)) {
            param.put("mobile", LoginModel.getInstance().getDisplayMobile());
        } else {
            param.put("mobile", mEditTextPhone.getText().toString().trim());
            param.put("code", mEditTextVerifyCode.getText().toString().trim());
        }
        // The loading dialog is dismissed in both the success and the failure callbacks below, so
        // every outcome of the request closes it.
        DialogUtils.showDefaultLoading();
        NetExtentKt.requestJava(ApiConfig.UserUrls.setPasswordUrl, param,
                NetExtentKt.getHeaderMap(new HashMap<>()), null, true, ViewModelExtendKt.commonScope(),
                (YSResponse response) -> {
            return Boolean.FALSE;
        }, o -> {
            DialogUtils.dismissOnlyLoadingDialog();
            ToastUtil.toastText("密码设置成功");

            // After success in set mode, the displayed mobile is stored under KEY_PHONE, user
            // details are fetched again and the store-info screen replaces this one.
            if (FLAG_SET_NEW_PASSWORD.equals(flag)) {
                SPUtils.getInstance().putString("KEY_PHONE", LoginModel.getInstance().getDisplayMobile());
                LoginModel.getInstance().fetchUserDetail(null, true);
            startActivity(new Intent(ResetPasswordActivity.this, SupplementStoreInfoActivity.class));
            finish();
            } else {
                if(!LoginModel.getInstance().isLoggedIn()) {
                    // A user who reset the password while logged out is signed in with the new
                    // password at once; param still holds the mobile taken from the phone field in
                    // the reset branch.
                    autoLogin(param.get("mobile").toString(), newPassword);
                } else {
                    finish();
                }
            }
            return null;
        }, (integer, e) -> {
            DialogUtils.dismissOnlyLoadingDialog();
            // The server's message is preferred; the generic failure string is used only when the
            // exception has no message or an empty one.
            if (e.getMessage() != null && !e.getMessage().isEmpty()){
                ToastUtil.toastText(e.getMessage());
            } else {
                ToastUtil.toastText(getString(R.string.reset_password_failed_info));
            }
            return null;
        });
    }

    private void autoLogin(String mobile, String password) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", 2);
        param.put("mobile", mobile);
        // The login request sends the password after passing it through MD5Helper.encode twice,
        // while the set-password request above sent the plain trimmed text.
        param.put("password", MD5Helper.encode(MD5Helper.encode(password)));
        loginViewModel.login(param, msg -> {
            if ("success".equals(msg)) {
                // On success the number is saved before the global log parameter is set, because
                // that parameter is read back from the saved value rather than from the argument.
                SPUtils.getInstance().putString("KEY_PHONE", mobile);
                LogUtils.putGlobalParam("mobile", SPUtils.getInstance().getString("KEY_PHONE", ""));
                ActivityJumper.backToMain();
            } else {
                ToastUtil.toastText(msg);
            }
            return null;
        });
    }

    @Override
    public void onBackPressed() {
        // Set mode swallows the back key entirely, so this screen can only be left through a
        // successful password save.
        if (FLAG_SET_NEW_PASSWORD.equals(flag)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * One task instance is reused for every countdown; the executor calls its run method as a
     * plain Runnable once per second.
     */
    protected TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            // 发送消息
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Starting from 60, the ticks at 0 to 59 seconds show 60 down to 1, and the
                    // tick at 60 seconds finds 0, restores the label, color and click listener,
                    // and then stops the executor.
                    if (mRestDuration <= 0) {
                        // The listener was removed in startTimer, so this restores the ability to
                        // request a new code only once the countdown ends.
                        mTextViewGetCode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doGetCode();
                            }
                        });
                        mTextViewGetCode.setText(R.string.cellphone_register_verify_get);
                        mTextViewGetCode.setTextColor(getResources().getColor(R.color.text_yellow));
                        stopTimer();
                    } else {
                        mTextViewGetCode.setText(getString(R.string.cellphone_register_verify_get_format, mRestDuration));
                        mTextViewGetCode.setTextColor(getResources().getColor(R.color.text_gray));
                        mRestDuration--;
                    }
                }
            });
        }
    };

    // 停止计时器
    private void stopTimer() {
        if (mScheduledExecutorService != null) {
            // After shutdown no new runs are started, and setting the field to null lets
            // startTimer create a fresh executor for the next countdown.
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService = null;
        }
    }

    // 开启计时器
    private void startTimer() {
        // The null check makes repeated calls harmless while a countdown is active, so it cannot
        // be restarted mid-run.
        if (mScheduledExecutorService == null) {
            // Removing the listener blocks further code requests until the countdown restores it.
            mTextViewGetCode.setOnClickListener(null);
            mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            mRestDuration = 60;
            cancelTimeTask(mTimerTask);
            // An initial delay of 0 paints the first value at once, and later ticks follow at
            // one-second intervals.
            mScheduledExecutorService.scheduleAtFixedRate(mTimerTask, 0, 1, TimeUnit.SECONDS);
        }
    }

    private void cancelTimeTask(TimerTask task) {
        // Exceptions from cancel are only logged, so starting the timer continues even if
        // cancelling fails.
        if (task != null) {
            try {
                task.cancel();
            } catch (Exception e) {
                LogUtils.error("Error", e);
            }
        }
    }

    private VerifyPictureCodeDialog verifyPictureCodeDialog;

    private void showVerifyPictureCodeDialog() {
        // The dialog is created once and reused; the success listener is set again on each show,
        // so it always captures the current activity state.
        if (verifyPictureCodeDialog == null) {
            verifyPictureCodeDialog = new VerifyPictureCodeDialog();
        }
        verifyPictureCodeDialog.setOnGetCodeSucceedListener((VerifyCodeEntity verifyCodeEntity) -> {
            // The phone number is read when the picture code succeeds, not when the dialog opened,
            // so an edit made in between is what gets sent.
            final String mobile = mEditTextPhone.getText().toString().trim();
            HashMap<String, Object> param = new HashMap<>();
            param.put("mobile", mobile);
            param.put("ticket", verifyCodeEntity.getTicket());
            param.put("randStr", verifyCodeEntity.getRandstr());
            ProgressHelper.showProgress(ResetPasswordActivity.this, StringExtendKt.resourceString(R.string.code_loading_message));
            loginViewModel.doGetCode(param, message ->{
                ReportHelper.INSTANCE.complete();
                // Only on the exact "success" message does focus move to the code field and the
                // countdown start; a failure shows the message and leaves the button clickable.
                if ("success".equals(message)) {
                    mEditTextVerifyCode.requestFocus();
                    ToastUtil.toastText(R.string.cellphone_register_message_to_get_format);
                    startTimer();
                } else {
                    ToastUtil.toastText(message);
                }
                return null;
            });
        });
        verifyPictureCodeDialog.show(getSupportFragmentManager());
    }

}

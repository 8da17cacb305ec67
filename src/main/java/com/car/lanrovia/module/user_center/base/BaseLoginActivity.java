/*
 * Abstract base for phone-and-SMS-code login screens, leaving doLogin to subclasses. onCreate gets
 * a LoginViewModel, inflates the layout, binds and prepares views in initView, then wires clicks
 * and a soft-keyboard listener that slides the panel. A code request checks the phone length,
 * shows a picture-check dialog, and on that dialog's success sends mobile, ticket and randStr
 * through the view model. A "success" reply starts a 60-second resend countdown that runs on a
 * single-thread scheduled executor and updates the button through a main-looper handler. Leaving
 * the screen posts a cancel event, and destroying it stops the countdown and notifies LoginModel.
 */
package com.car.lanrovia.module.user_center.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.api.ApiConfig;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.user_center.login.VerifyPictureCodeDialog;
import com.car.lanrovia.module.user_center.login.entity.VerifyCodeEntity;
import com.car.lanrovia.module.user_center.login.viewmodel.LoginViewModel;
import com.car.lanrovia.utils.DialogUtils;
import com.car.lanrovia.utils.ActivityJumper;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.utils.SPUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.utils.keyboard.SoftKeyBoardListener;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.log.AppLog;

import app.login.model.LoginModel;

import app.data.DefaultHolder;

import java.util.HashMap;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import span.ColorSpan;

public abstract class BaseLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * getSimpleName is taken from the runtime class, so each subclass gets its own tag.
     */
    protected final String TAG = getClass().getSimpleName();
    protected EditText mPhoneView;
    protected EditText mVerifyCodeView;
    protected TextView mGetCodeView;
    protected AlphaTextView mLoginTipView;
    protected TitleBar mTitleBar;
    protected RelativeLayout mLoginRoot;
    protected TextView mLoginTitle;
    protected AlphaTextView mLogin;
    protected NightImageView mWeChatLogin;
    protected ConstraintLayout mWeChatRoot;
    protected ImageView mPricacy;

    /**
     * Being static, this handler is shared by every instance, and the null-token removal in
     * onDestroy drops all runnables still queued on it.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on every slide, and the old set is cancelled first so two animations never drive
     * the same views at once.
     */
    protected AnimatorSet animSet = new AnimatorSet();
    protected boolean mIsSelectedLogin = false;
    /**
     * Non-null only while a countdown runs, and startTimer relies on that to refuse a second
     * countdown.
     */
    protected ScheduledExecutorService mScheduledExecutorService;

    /**
     * Seconds left before the code can be requested again, reset to 60 by startTimer and lowered
     * by one per tick.
     */
    protected int mRestDuration = 60;
    protected TextView mLoginWithPassword;
    private LoginViewModel loginViewModel;
    private VerifyPictureCodeDialog verifyPictureCodeDialog;

    protected abstract void doLogin();

    /**
     * Runs on the executor thread once a second but touches views, so its work is posted to the
     * main thread. With the count at 60, the first tick shows 60, and the tick that finds 0 is the
     * 61st, about 60 seconds after the start.
     */
    protected TimerTask mTimerTask = new TimerTask() {

        @Override
        public void run() {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    // At zero, the click listener, label and colour are restored and the executor
                    // is shut down, which ends the periodic ticks.
                    if (mRestDuration <= 0) {
                        mGetCodeView.setOnClickListener(BaseLoginActivity.this);
                        mGetCodeView.setText(R.string.GetVerificationCode);
                        mGetCodeView.setTextColor(getResources().getColor(R.color.text_color_2));
                        stopTimer();
                    } else {
                        // The string resource formats the remaining seconds into the label before
                        // the count drops.
                        mGetCodeView.setText(getString(R.string.string_duration_resend, mRestDuration));
                        mGetCodeView.setTextColor(getResources().getColor(R.color.text_color_10));
                        mRestDuration--;
                    }

                }
            });

        }
    };


    /**
     * Needs the views bound by initView, since every listener here is set on those fields. The
     * keyboard height is passed as a negative value because a negative translationY moves the
     * panel up.
     */
    private void clickListener() {
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mWeChatLogin.setOnClickListener(this);
        mGetCodeView.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mLoginRoot.setOnClickListener(this);
        mPricacy.setOnClickListener(this);
        mLoginWithPassword.setOnClickListener(this);
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                startAnim(-height);
            }

            @Override
            public void keyBoardHide(int height) {
                hideAnim(-height);
            }
        }, R.id.login_root, R.id.login_bottom);


    }


    /**
     * Must run after setContentView, since every findViewById here depends on the inflated layout.
     * In night mode, four divider lines are recoloured to fit the dark theme.
     */
    private void initView() {

        mPhoneView = findViewById(R.id.phone);
        mVerifyCodeView = findViewById(R.id.verify_code);
        mGetCodeView = findViewById(R.id.get_code);
        mLoginTipView = findViewById(R.id.login_tip);
        mTitleBar = findViewById(R.id.title_bar);
        mLoginRoot = findViewById(R.id.login_root);
        mLoginTitle = findViewById(R.id.login_title);
        mLogin = findViewById(R.id.login);
        mWeChatRoot = findViewById(R.id.cl_log_in_by_wechat);
        mWeChatLogin = findViewById(R.id.btn_log_in_bywechat);
        mPricacy = findViewById(R.id.ck_pricacy);
        mLoginWithPassword = findViewById(R.id.login_with_password);
        mTitleBar.setTitle(getString(R.string.Login));
        if (NightModeConfig.isNightMode) {
            findViewById(R.id.view_line_2).setBackgroundColor(getResources().getColor(R.color.black_27282E));
            findViewById(R.id.view_line_5).setBackgroundColor(getResources().getColor(R.color.black_27282E));
            findViewById(R.id.view_line_4).setBackgroundColor(getResources().getColor(R.color.bg_color_1));
            findViewById(R.id.view_line_1).setBackgroundColor(getResources().getColor(R.color.bg_color_1));
        }
        // A failure reading the saved phone is only logged and leaves the field empty, so the
        // screen still opens.
        try {
            String phone = SPUtils.getInstance().getString("KEY_PHONE", "");
            if (!TextUtils.isEmpty(phone)) {
                mPhoneView.setText(phone);
            }
        } catch (Exception e) {
            AppLog.error("Error", e, "");
        }
        // tip_0 and tip_1 are substituted into the tip text here, and setTextHighLightWithClick
        // then searches for those same strings to turn them into links.
        String s = getString(R.string.tip, getString(R.string.tip_0), getString(R.string.tip_1));
        setTextHighLightWithClick(mLoginTipView, s);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after the back navigation so that subscribers to "LOGIN_CANCLE" learn the login
        // was abandoned.
        RxBus.get().post("LOGIN_CANCLE", DefaultHolder.instance);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // The order matters: the layout must be set before initView binds views, and initView must
        // come before clickListener uses them.
        setContentView(R.layout.activity_sdk_login);
        initView();
        clickListener();
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped first so no tick posts view updates after destruction, and the
        // handler queue is then cleared of anything already posted.
        stopTimer();
        LoginModel.getInstance2().notifyLoginSuccess();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Makes every occurrence of tip_0 and tip_1 in the text a coloured, clickable span that opens
     * the matching agreement page. Both strings are compiled as regular expressions, so they match
     * literally only if they hold no regex metacharacters. A highlight colour of 0 is fully
     * transparent, so a tap leaves no highlight, and LinkMovementMethod is what lets the spans
     * receive clicks.
     */
    public void setTextHighLightWithClick(TextView textView, String text) {
        textView.setClickable(true);
        textView.setHighlightColor(0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        int protocolColor = NightModeConfig.isNightMode ? getResources().getColor(R.color.text_color_10) : getResources().getColor(R.color.black_27282E);
        SpannableString spannableString = new SpannableString(text);

        Pattern protocolPattern = Pattern.compile(getString(R.string.tip_0));
        Matcher protocolMatcher = protocolPattern.matcher(spannableString);
        while (protocolMatcher.find()) {
            int start = protocolMatcher.start();
            int end = protocolMatcher.end();
            spannableString.setSpan(new ColorSpan(protocolColor, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityJumper.openAgreement(getString(R.string.Agreement), ApiConfig.getPreviewUrlType2());
                }
            }), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Pattern policyPattern = Pattern.compile(getString(R.string.tip_1));
        Matcher policyMatcher = policyPattern.matcher(spannableString);
        while (policyMatcher.find()) {
            int start = policyMatcher.start();
            int end = policyMatcher.end();
            spannableString.setSpan(new ColorSpan(protocolColor, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityJumper.openAgreement(getString(R.string.GrowWise4), ApiConfig.getPreviewUrlType3());
                }
            }), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }


    // Slides the login panel and title from their current offset to the keyboard offset
    protected void startAnim(int height) {
        // The slide starts from the panel's current offset, so a slide cut short by another
        // keyboard change continues from where it was. The title uses the panel's offset as its
        // start as well.
        float translationY = mLoginRoot.getTranslationY();
        ObjectAnimator rootAnimator = ObjectAnimator.ofFloat(mLoginRoot, "translationY", translationY, height);
        ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(mLoginTitle, "translationY", translationY, height);
        animSet.cancel();
        animSet = new AnimatorSet();
        animSet.play(rootAnimator).with(titleAnimator);
        animSet.setDuration(200);
        animSet.start();
    }

    // Slides the login panel and title back to their resting position
    protected void hideAnim(int height) {
        // The slide starts from the height passed in, not from the current offset. For a keyboard
        // of 800 px, both views go from -800 to 0 over 200 ms.
        ObjectAnimator rootAnimator = ObjectAnimator.ofFloat(mLoginRoot, "translationY", height, 0f);
        ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(mLoginTitle, "translationY", height, 0f);
        animSet.cancel();
        animSet = new AnimatorSet();
        animSet.play(rootAnimator).with(titleAnimator);
        animSet.setDuration(200);
        animSet.start();
    }

    /**
     * Only the length is checked, so any 11 characters left after trimming the ends pass. For
     * example, " 13800000000 " passes, while "1380000000" (ten digits) shows phone_invalid.
     */
    protected void doGetCode() {
        String phone = mPhoneView.getText().toString().trim();
        if (phone.length() != 11) {
            ToastUtil.toastText(R.string.phone_invalid);
            return;
        }
        showVerifyPictureCodeDialog();


    }

    private void showVerifyPictureCodeDialog() {
        // The dialog is created once and reused, but its listener is set again on every call.
        if (verifyPictureCodeDialog == null) {
            verifyPictureCodeDialog = new VerifyPictureCodeDialog();
        }
        verifyPictureCodeDialog.setOnGetCodeSucceedListener(new VerifyPictureCodeDialog.OnGetCodeSucceedListener() {
            @Override
            public void onSucceed(VerifyCodeEntity verifyCodeEntity) {
                // The phone is read again at success time, so an edit made while the dialog was
                // open is the number that gets sent.
                final String mobile = mPhoneView.getText().toString().trim();
                DialogUtils.showDefaultLoading();
                HashMap<String, Object> map = new HashMap<>();
                map.put("mobile", mobile);
                map.put("ticket", verifyCodeEntity.getTicket());
                map.put("randStr", verifyCodeEntity.getRandstr());
                // A reply of exactly "success" starts the countdown, and any other reply string is
                // shown to the user as the error message. Returning null satisfies the callback's
                // return type.
                loginViewModel.doGetCode(map, s -> {
                    if ("success".equals(s)) {
                        DialogUtils.dismissOnlyLoadingDialog();
                        mVerifyCodeView.requestFocus();
                        ToastUtil.toastText(R.string.getverifycodeok);
                        startTimer();
                    } else {
                        DialogUtils.dismissOnlyLoadingDialog();
                        ToastUtil.toastText(s);
                    }
                    return null;
                });
            }
        });
        verifyPictureCodeDialog.show(getSupportFragmentManager());
    }


    private void startTimer() {
        // The null check keeps a second request from starting a parallel countdown. Removing the
        // click listener blocks new requests until the tick at zero restores it, and the delay of
        // 0 makes the first tick run at once.
        if (mScheduledExecutorService == null) {
            mGetCodeView.setOnClickListener(null);
            mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            mRestDuration = 60;
            cancelTimeTask(mTimerTask);
            mScheduledExecutorService.scheduleAtFixedRate(mTimerTask, 0, 1, TimeUnit.SECONDS);
        }

    }

    /**
     * Setting the field to null after shutdown lets the next startTimer build a fresh executor,
     * since a shut-down one cannot take new tasks.
     */
    private void stopTimer() {
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService = null;
        }
    }

    /**
     * Any exception thrown by cancel is logged instead of propagated.
     */
    private void cancelTimeTask(TimerTask timeTask) {
        try {
            if (timeTask != null) {
                timeTask.cancel();
            }
        } catch (Exception e) {
            AppLog.error("Error", e, "");
        }
    }

    /**
     * Uses the decor view's window token so the keyboard closes whichever field has focus. A null
     * service is skipped.
     */
    public void closeKeybord() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }


}

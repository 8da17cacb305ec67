/*
 * Splash screen that picks a plain or an ad-filled layout from a cached splash ad, restores the
 * cached store menu, and initialises request signing and the Lua manager. It then shows the user
 * agreement dialog or goes straight to auto-login, depending on the stored agreement flag.
 * Auto-login posts a delayed task that keeps the splash on screen until at least three seconds
 * have passed since onCreate. That task then hands off through ActivityJumper, logs out, or clears
 * the jump listener, and finishes the activity. Accepting the agreement stores the flag,
 * initialises the SDKs that need consent and continues with autoLogin. Declining it finishes all
 * activities.
 */
package com.car.lanrovia.module.splash;

import app.analytics.DataReportManager;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import splashad.SplashAdManager;

import app.api.ApiConfig;
import app.api.RequestSigner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.car.lanrovia.HomeApplication;
import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.databinding.DialogAgreementBinding;
import com.car.lanrovia.smartStore.beans.StoreMenuBean;
import com.car.lanrovia.utils.ActivityJumper;
import com.talmedex.base.extend.DialogExtendKt;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.SPUtils;
import com.talmedex.base.utils.StatuBarUtil;
import com.talmedex.core.lua.YSLuaManager;

import app.login.model.LoginModel;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 开屏页面
 */
public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";

    /**
     * Holds the decoded ad image; it is non-null only when the cached ad's file decoded
     * successfully.
     */
    private Bitmap mAdPic;
    private SplashAdManager.SplashAd mSplashAD;
    /**
     * Chooses between the plain and the ad-filled layout in onCreate.
     */
    private boolean mHasSplashAd = false;
    /**
     * Set in onCreate and used as the baseline for the minimum three-second display time.
     */
    private long mStartTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //读取缓存的广告位信息
        mSplashAD = SplashAdManager.getCachedAd();

        // Restores the store menu into LoginModel before any login decision reads it.
        initStoreMenuData();

        //初始化广告位信息
        initADValues();

        // This must run after initADValues, because that method is what sets mHasSplashAd.
        if (!mHasSplashAd) {
            setContentView(R.layout.activity_splash);
        } else {
            setContentView(R.layout.activity_splash_filled);
            // The ad views only exist in the filled layout, so they are looked up after
            // setContentView.
            initADViews();
        }
        mStartTime = System.currentTimeMillis();
        RequestSigner.init(ApplicationUtils.getInstance().getApplication());
        YSLuaManager.getInstance().init(ApplicationUtils.getInstance().getApplication());

        // Without the stored agreement flag, any saved login state is cleared and the user must
        // accept before auto-login runs.
        if (SPUtils.getInstance().getBoolean("KEY_AGREEMENT", false)) {
            autoLogin();
        } else {
            LoginModel.getInstance2().clearLoginState();
            showAgreementDialog();
        }

        StatuBarUtil.drawableStatusBar(this, R.color.splash_default_color);
    }

    private void initADValues() {
        mSplashAD = SplashAdManager.getCachedAd();
        if (mSplashAD != null) {
            mAdPic = BitmapFactory.decodeFile(mSplashAD.picPath);
            // If the image file cannot be decoded, picPath is cleared and the ad is saved, so the
            // cached ad no longer points at the broken file.
            if (mAdPic == null) {
                //图片加载失败
                mHasSplashAd = false;
                mSplashAD.picPath = "";
                SplashAdManager.saveAd(mSplashAD);
            } else {
                mHasSplashAd = true;
            }
        } else {
            mHasSplashAd = false;
        }
    }

    private void initADViews() {
        AppCompatImageView imageView = (AppCompatImageView) findViewById(R.id.imageview);
        if (mAdPic != null) {
            imageView.setImageBitmap(mAdPic);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    private void initStoreMenuData() {
        // The default "{}" parses to an empty map, so when nothing is cached the size check skips
        // the update.
        String storeContent = SPUtils.getInstance().getString("KEY_STORE_MENU_LIST", "{}");
        HashMap<String, StoreMenuBean> storeMenuBeanMap = JSON.parseObject(storeContent, new TypeReference<HashMap<String, StoreMenuBean>>() {
        });
        if (storeMenuBeanMap.size() > 0) {
            LoginModel.getInstance2().setStoreMenuMap(storeMenuBeanMap);
        }
    }

    private void autoLogin() {
        // Reports an analytics event on every auto-login attempt, including the one made after
        // accepting the agreement.
        DataReportManager.getInstance().newEvent().build().report(1000);
        // 本地登录信息完整时进入主页
        if (-1 != LoginModel.getInstance2().getLoginUid()
                && !TextUtils.isEmpty(LoginModel.getInstance2().getLoginToken())
                && !TextUtils.isEmpty(LoginModel.getInstance2().getLoginToken4())) {
            // Local login counts as complete only when the uid is not -1 and both tokens are
            // non-empty.
            jumpToMainOrLoginActivity(true);
        } else {
            jumpToMainOrLoginActivity(false);
        }
    }

    private void jumpToMainOrLoginActivity(final boolean jumpMainActivity) {
        // If 1200 ms have passed since mStartTime, the delay is 1800 ms. If 3500 ms have passed,
        // the result is -500 and is clamped to 0. After a slow agreement dialog the delay is
        // usually 0.
        int delay = 3000 - (int) (System.currentTimeMillis() - mStartTime);
        if (delay <= 0) {
            delay = 0;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (jumpMainActivity) {
                    // A logged-in user with no store companies is logged out instead of being sent
                    // on.
                    if (LoginModel.getInstance2().getStoreCompanyList().isEmpty()) {
                        LoginModel.getInstance2().logout();
                    } else {
                        // Restores the last store used, falling back to 0 when none was saved.
                        LoginModel.getInstance2().setSelectedStoreId(SPUtils.getInstance().getInt("KEY_LAST_USE_STORE", 0));
                        ActivityJumper.backToMainIfNeeded(false);
                    }
                } else {
                    ActivityJumper.registerListener(null);
                }
                // The splash is finished on every branch, once the hand-off call has been made.
                finish();
            }
        }, delay);
    }

    private void showAgreementDialog() {
        DialogAgreementBinding binding = DialogAgreementBinding.inflate(LayoutInflater.from(this));
        Dialog dialog = DialogExtendKt.createDialog(this, binding.getRoot(), false);
        SpannableStringBuilder spannableString = new SpannableStringBuilder("尊敬的用户：\n\n" +
                "感谢您使用示例车辆助手APP。我们尊重并保护您的个人隐私权，为了更好的保障您的个人权益，在您使用产品前，请您认真阅读、充分理解“服务协议”和“隐私政策”各条款。\n\n" +
                "您可阅读《服务协议》和《隐私政策》了解详细信息。如果您同意，请点击下方按钮开始接受我们的服务。");
        // Only the 《》-bracketed title is matched, so the earlier “服务协议” in curly quotes stays
        // plain text and the later mention becomes the link.
        Matcher matcherAgreement = Pattern.compile("《服务协议》").matcher(spannableString);
        if (matcherAgreement.find()) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ActivityJumper.openAgreement(getString(R.string.main_mine_agreement), ApiConfig.getPreviewUrlType2());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Both links use the same blue colour and no underline.
                    ds.setColor(ContextCompat.getColor(getBaseContext(), R.color.blue007aff));
                    ds.setUnderlineText(false);
                }
            }, matcherAgreement.start(), matcherAgreement.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Matcher matcherPrivacy = Pattern.compile("《隐私政策》").matcher(spannableString);
        if (matcherPrivacy.find()) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ActivityJumper.openAgreement(getString(R.string.main_mine_private_law), ApiConfig.getPreviewUrlType3());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(getBaseContext(), R.color.blue007aff));
                    ds.setUnderlineText(false);
                }
            }, matcherPrivacy.start(), matcherPrivacy.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // ClickableSpan clicks only fire when the TextView uses LinkMovementMethod.
        binding.detail.setMovementMethod(LinkMovementMethod.getInstance());
        binding.detail.setText(new SpannableString(spannableString));

        // Declining closes every activity without saving the flag, so the dialog appears again on
        // the next launch.
        binding.left.setOnClickListener(v -> {
            dialog.dismiss();
            ApplicationUtils.getInstance().finishAllActivity();
        });

        binding.right.setOnClickListener(v -> {
            dialog.dismiss();
            // The flag is saved before the SDKs are initialised and autoLogin runs, so later
            // launches skip the dialog.
            SPUtils.getInstance().putBoolean("KEY_AGREEMENT", true);
            HomeApplication.initSdksAfterAgreement();
            autoLogin();
        });

        dialog.show();
    }
}

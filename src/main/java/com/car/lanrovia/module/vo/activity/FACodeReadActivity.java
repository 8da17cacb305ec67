/*
 * Entry screen for FA coding: the user must accept a privacy notice, after which FA info is read
 * from the vehicle and the VO editor opens. On creation it also logs in to a remote service with a
 * username built from the app user ID. On success it loads hidden function types and then modules
 * into VehicleDataRepository; this screen does not use what they return. Start does nothing until
 * the privacy icon has been toggled on. An OBD_DISCONNECT event closes the screen.
 */
package com.car.lanrovia.module.vo.activity;

import app.telvitix.TelviTixManager;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.RestApiAccessor;


import callback.OperationCallback;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.JHB.data.CarLoginWithRegisterData;
import com.lanrovia.interfaces.JHB.result.CarLoginResult;
import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.response.YSResponse;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.core.bmwmodel.model.CarTechLoginModel;

import app.config.AppConfig;

import app.data.DefaultHolder;

import span.ColorSpan;

import app.vehicle.VehicleDataRepository;
import app.vehicle.ListCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.dialog3.CodeDialogManager;

import coding.CodingDataManager;

public class FACodeReadActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar mTitleBar;
    private TextView mPrivacy;
    private ImageView mPrivacyIv;
    /**
     * Toggled by the privacy icon; it enables Start and is checked again when Start is tapped.
     */
    private boolean mIsSelectedPrivacy = false;
    private TextView mStart;
    private OperationData mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fa_code_start);

        mData = (OperationData) getIntent().getSerializableExtra("KEY_OPERATION_DATA");

        mTitleBar = (TitleBar)findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.function_fa_code);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        RxBus.get().register(this);

        mPrivacy = (TextView) findViewById(R.id.tv_privacy);
        mPrivacyIv = (ImageView) findViewById(R.id.privacy_iv);
        mStart = (TextView) findViewById(R.id.start);

        setAPIEndNotifyEnable(true);

        mStart.setOnClickListener(this);
        mPrivacyIv.setOnClickListener(this);

        // The notice text embeds the policy portion string, which setTextHighLightWithClick later
        // colours wherever it appears.
        String privacyText = getString(R.string.oem_privacy_policy,getString(R.string.oem_privacy_policy_portion));
        setTextHighLightWithClick(mPrivacy,privacyText);

        CarLoginWithRegisterData param = new CarLoginWithRegisterData();
        // Username is "qx_" followed by the app user ID.
        param.username = "qx_" + AppConfig.getInstance().getUserId();
        param.identity_type = 4;
        RestApiAccessor.loginWithRegister(param, new RestApiAccessor.ResponseCallback<CarLoginResult>() {
            @Override
            public void onSuccess(YSResponse<CarLoginResult> response) {
                // Stores the login result before the chained loads; a failed login is ignored and
                // nothing is loaded.
                CarTechLoginModel.getInstance().login(response.result);
                // Modules are loaded only after the hidden-function-types callback arrives.
                VehicleDataRepository.getInstance().loadHiddenFunctionTypes(new ListCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        VehicleDataRepository.getInstance().loadModules(new ListCallback<Object>() {
                            @Override
                            public void onResult(Object args) {

                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(int errCode, String message) {

            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("OBD_DISCONNECT"),
            }
    )
    public void onRxBusOBDDisconnectEvent(DefaultHolder m) {
        if (!isFinishing()) finish();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.privacy_iv:
                mIsSelectedPrivacy = !mIsSelectedPrivacy;
                // The icon and Start's enabled state follow the flag on each tap.
                mPrivacyIv.setImageResource(mIsSelectedPrivacy ? R.drawable.bmw_imgs_privacy_checked : R.drawable.bmw_imgs_privacy_uncheck);
                mStart.setEnabled(mIsSelectedPrivacy);
                break;
            case R.id.start:
                // Start acts only while the notice is accepted.
                if (mIsSelectedPrivacy) {
                    readFA();
                }
                break;
        }
    }

    private void editVO() {
        CodeDialogManager.getInstance().dismissDelayed();

        // Forwards the operation data so the editor can pass it on to the ECU screen.
        ActivityJumper.openFaCodeEdit(mData);
    }

    private void readFA() {
        // The success flag from readFaInfo is not checked; the VO list is initialised and the
        // editor opened after the callback either way.
        TelviTixManager.getInstance().getDataCache().readFaInfo(new OperationCallback() {
            @Override
            public void onResult(boolean response, Object... objects) {
                // Must run before the editor opens, because FACodeEditActivity reads getVOList in
                // onCreate.
                CodingDataManager.getInstance().initVO();

                editVO();
            }
        });
    }

    private void setTextHighLightWithClick(TextView tv, String message) {
        tv.setClickable(true);
        // A highlight colour of 0 is fully transparent, so tapping the text shows no selection
        // highlight.
        tv.setHighlightColor(0);

        tv.setMovementMethod(LinkMovementMethod.getInstance());

        // Link colour follows the night-mode setting.
        int linkTextColor = NightModeConfig.isNightMode ? getResources().getColor(R.color.link_dark) : getResources().getColor(R.color.link_normal);

        SpannableString spannableString = new SpannableString(message);
        String regexp1 = getString(R.string.oem_privacy_policy_portion);
        // The policy portion string is compiled as a regular expression, and every match in the
        // message gets the link colour span.
        Pattern pattern1 = Pattern.compile(regexp1);
        Matcher matcher1 = pattern1.matcher(spannableString);
        while (matcher1.find()) {
            int matchStart1 = matcher1.start();
            int matchEnd1 = matcher1.end();
            ColorSpan clickableSpan = new ColorSpan(linkTextColor, null);
            spannableString.setSpan(clickableSpan, matchStart1, matchEnd1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannableString);
    }
}

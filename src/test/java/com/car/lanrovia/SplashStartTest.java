package com.car.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.login.model.LoginModel;
import com.car.lanrovia.module.main.MainActivity;
import com.car.lanrovia.module.splash.SplashActivity;
import com.car.lanrovia.module.user_center.login.VerifyCodeLoginActivity;
import com.talmedex.base.utils.SPUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the launcher shows the agreement on the first run; accepting it leads to the SMS-code
 * login without a saved login, and to the main screen with one.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    private Intent nextStartedAfterSplash() {
        // The splash stays up for at least three seconds before it moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && SplashActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void firstRunShowsAgreementAndAcceptingLeadsToSmsLogin() {
        // SPUtils keeps one SharedPreferences for the whole run: start from "not accepted yet".
        SPUtils.getInstance().putBoolean("KEY_AGREEMENT", false);
        // ... and with no saved login (other tests of the run may have stored one).
        LoginModel.getInstance2().clearLoginState();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        agreement.findViewById(R.id.right).performClick();

        assertTrue(SPUtils.getInstance().getBoolean("KEY_AGREEMENT", false));
        Intent next = nextStartedAfterSplash();
        assertEquals(VerifyCodeLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedLoginGoesToMain() {
        // No login or store list cached in memory by other tests of the run.
        LoginModel.getInstance2().clearLoginState();
        SPUtils.getInstance().putBoolean("KEY_AGREEMENT", true);
        SPUtils.getInstance().putInt("KEY_LOGIN_UID", 42);
        SPUtils.getInstance().putString("KEY_LOGIN_TOKEN", "token");
        SPUtils.getInstance().putString("KEY_LOGIN_TOKEN_4", "token4");
        SPUtils.getInstance().putString("KEY_STORE_LIST", "[{\"cid\":7,\"name\":\"store\"}]");
        // What HomeApplication.onCreate does when the agreement was accepted before.
        HomeApplication.initSdksAfterAgreement();

        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent next = nextStartedAfterSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void agreementLinkOpensTheTermsAndRejectingClosesTheApp() {
        SPUtils.getInstance().putBoolean("KEY_AGREEMENT", false);
        LoginModel.getInstance2().clearLoginState();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        android.widget.TextView detail = agreement.findViewById(R.id.detail);
        android.text.Spanned text = (android.text.Spanned) detail.getText();
        int at = text.toString().indexOf("《服务协议》");
        text.getSpans(at, at + 1, android.text.style.ClickableSpan.class)[0].onClick(detail);
        Intent terms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.car.lanrovia.module.web.WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(app.api.ApiConfig.getPreviewUrlType2(), terms.getStringExtra("KEY_URL"));
        assertTrue(agreement.isShowing()); // still to be answered

        agreement.findViewById(R.id.left).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(null, nextStartedAfterSplash()); // neither login nor main
        assertEquals(false, SPUtils.getInstance().getBoolean("KEY_AGREEMENT", false));
    }
}

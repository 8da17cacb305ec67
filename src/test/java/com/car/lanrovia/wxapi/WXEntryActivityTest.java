/*
 * Checks the WeChat sign-in entry screen. In both tests the login screen first asks WeChat to sign
 * in, then the entry screen receives a SendAuth response through onResp. A granted code is
 * forwarded to a new login screen start under the WECHAT_CODE extra. A refused one starts nothing
 * new. In both cases the entry screen finishes.
 */
package com.car.lanrovia.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.car.lanrovia.module.user_center.login.VerifyCodeLoginActivity;
import com.car.lanrovia.utils.WeChatShareHelper;
import com.talmedex.base.utils.ApplicationUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat sign-in: the authorisation code WeChat hands back reaches the login screen that asked for it. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void authCodeGoesBackToLoginScreen() {
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        VerifyCodeLoginActivity login = Robolectric.buildActivity(VerifyCodeLoginActivity.class).setup().get();
        // The login screen makes the request before the entry exists, as WeChat replies only after
        // being asked.
        WeChatShareHelper.loginWeChat(login);

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        // onResp is called directly in place of WeChat's callback into the entry screen.
        entry.onResp(resp);

        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(VerifyCodeLoginActivity.class.getName(), next.getComponent().getClassName());
        // The code travels under the WECHAT_CODE extra of the intent that reopens the login
        // screen.
        assertEquals("wx-code-1", next.getStringExtra("WECHAT_CODE"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void refusedSignInStartsNothing() {
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        WeChatShareHelper.loginWeChat(Robolectric.buildActivity(VerifyCodeLoginActivity.class).setup().get());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = -4; // the user denied it
        entry.onResp(resp);

        // Drains every intent the entry started; each must be aimed at WeChat, so no login screen
        // was opened for the refusal.
        for (Intent i; (i = shadowOf(entry).getNextStartedActivity()) != null; ) { // only the request to WeChat
            assertEquals("com.tencent.mm", i.getComponent().getPackageName());
        }
        // The entry still finishes when sign-in was refused.
        assertTrue(entry.isFinishing());
    }
}

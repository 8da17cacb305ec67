/*
 * Builds the Huawei push screen with Robolectric and presses its buttons. The token test builds
 * its expected text from a fresh HmsInstanceId lookup with the same app id and "HCM" scope, so it
 * holds whatever token the SDK returns. The jump test takes the pushscheme intent the screen
 * starts and feeds it to HmsCustomJumpActivity. It then checks both the mall page that screen
 * opens and the click record that reaches the local server.
 */
package com.car.lanrovia.push.hmsPush.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.web.WebViewActivity;
import com.huawei.hms.aaid.HmsInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiConfig;
import server.LocalServer;
import server.TestKit;

/** Huawei push: the screen gets this device's push token; a notification's custom jump reports the click and opens the mall. */
@RunWith(RobolectricTestRunner.class)
public class HmsPushActivityTest {
    @Test
    public void getsTokenOfConfiguredApp() throws Exception {
        HmsPushActivity screen = Robolectric.buildActivity(HmsPushActivity.class).setup().get();
        screen.findViewById(R.id.get_token).performClick();
        TextView log = screen.findViewById(R.id.msg);
        // The token is logged asynchronously, so wait for the prefix before comparing the full
        // text.
        TestKit.waitFor(() -> log.getText().toString().startsWith("get token:"));
        assertEquals("get token:" + HmsInstanceId.getInstance(screen).getToken("YOUR_HMS_APP_ID", "HCM"), log.getText().toString());
    }

    @Test
    public void customJumpReportsClickAndOpensMall() throws Exception {
        LocalServer server = TestKit.start();
        HmsPushActivity screen = Robolectric.buildActivity(HmsPushActivity.class).setup().get();
        screen.findViewById(R.id.param_jump).performClick();
        Intent push = shadowOf(screen).getNextStartedActivity();
        assertTrue(push.getData().toString().startsWith("pushscheme://com.car.lanrovia.push/HMS_CUSTOM_JUMP_ACTIVITY"));

        HmsCustomJumpActivity jump = Robolectric.buildActivity(HmsCustomJumpActivity.class, push).setup().get();
        // The jump screen finishes right away and hands off to the web page followed next.
        assertTrue(jump.isFinishing());
        WebViewActivity mall = TestKit.follow(WebViewActivity.class);
        // The mall address is the shop base URL, then shopListPath, then the digit 0.
        assertEquals(ApiConfig.h5ShopBaseUrl + ApiConfig.shopListPath + 0, mall.getIntent().getStringExtra("KEY_URL"));
        // The click report is posted asynchronously, so wait for at least one record before
        // reading the first one.
        TestKit.waitFor(() -> !server.records("device/push_message_click_upload").isEmpty());
        assertEquals(10086, server.records("device/push_message_click_upload").get(0).get("push_message_id").getAsInt());
    }
}

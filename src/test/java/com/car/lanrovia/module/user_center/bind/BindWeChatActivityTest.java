/*
 * Opens the WeChat-bind screen with an openid extra after clearing any login. It requests an SMS
 * code for a new number, passes the picture check, fills in the code the server sent, ticks the
 * privacy box and logs in. It then expects the store-info screen to start and the login model to
 * hold a logged-in, WeChat-bound session for that number.
 */
package com.car.lanrovia.module.user_center.bind;

import static org.junit.Assert.assertEquals;
import static server.TestKit.passPictureCheck;
import static server.TestKit.tap;
import static server.TestKit.waitFor;
import static server.TestKit.waitForStart;

import android.content.Intent;
import android.widget.EditText;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.SupplementStoreInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.model.LoginModel;
import server.LocalServer;
import server.TestKit;

/** A WeChat login without a bound phone: the phone's SMS login binds the openid it was opened with. */
@RunWith(RobolectricTestRunner.class)
public class BindWeChatActivityTest {
    @Test
    public void smsLoginBindsTheOpenid() throws Exception {
        LocalServer server = TestKit.start();
        LoginModel.getInstance().clearLoginState();
        String mobile = "13900000041";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindWeChatActivity.class)
                .putExtra(BindWeChatActivity.WECHAT_OPENID, "wx-open-41");
        BindWeChatActivity bind = Robolectric.buildActivity(BindWeChatActivity.class, intent).setup().get();
        ((EditText) bind.findViewById(R.id.phone)).setText(mobile);
        tap(bind.findViewById(R.id.get_code));
        // The picture check is passed right after the code tap; the wait below then lasts until
        // the server holds a code for this number.
        passPictureCheck(bind);
        waitFor(() -> server.sentCode(mobile) != null);
        ((EditText) bind.findViewById(R.id.verify_code)).setText(server.sentCode(mobile));
        tap(bind.findViewById(R.id.ck_pricacy));
        tap(bind.findViewById(R.id.login));

        waitForStart(SupplementStoreInfoActivity.class); // a new user makes a store first
        // Login and WeChat binding are checked in one polled condition, so either may land after
        // the store screen has started.
        waitFor(() -> LoginModel.getInstance().isLoggedIn() && LoginModel.getInstance().isWechatBound());
        assertEquals(mobile, LoginModel.getInstance().getMobile());
    }
}

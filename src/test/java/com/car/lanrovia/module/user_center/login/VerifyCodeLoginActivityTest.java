package com.car.lanrovia.module.user_center.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.passPictureCheck;
import static server.TestKit.tap;
import static server.TestKit.waitFor;
import static server.TestKit.waitForStart;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.MainActivity;
import com.car.lanrovia.module.user_center.bind.BindWeChatActivity;
import com.car.lanrovia.smartStore.SupplementStoreInfoActivity;
import com.talmedex.base.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.login.model.LoginModel;
import server.LocalServer;
import server.TestKit;

/**
 * SMS-code login as the splash opens it: the picture check hands its ticket on, the code the backend
 * "texts" logs the user in, the issued tokens are stored and the user detail fetched with them; a new
 * user without a store is led to create one, and the store made leads to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeLoginActivityTest {

    @Test
    public void newUserIsLedToCreateAStoreThenMainOpens() throws Exception {
        LocalServer server = TestKit.start();
        LoginModel.getInstance().clearLoginState();
        String mobile = "13900000001";
        VerifyCodeLoginActivity login = Robolectric.buildActivity(VerifyCodeLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(mobile);
        login.findViewById(R.id.get_code).performClick();
        passPictureCheck(login);
        waitFor(() -> server.sentCode(mobile) != null);
        ((EditText) login.findViewById(R.id.verify_code)).setText(server.sentCode(mobile));
        login.findViewById(R.id.ck_pricacy).performClick();
        login.findViewById(R.id.login).performClick();

        Intent storeForm = waitForStart(SupplementStoreInfoActivity.class);
        assertTrue(!LoginModel.getInstance().getLoginToken4().isEmpty());
        // The user detail is fetched with the issued token.
        waitFor(() -> LoginModel.getInstance().isLoggedIn() && mobile.equals(LoginModel.getInstance().getMobile()));

        SupplementStoreInfoActivity form = Robolectric.buildActivity(SupplementStoreInfoActivity.class, storeForm).setup().get();
        ((EditText) form.findViewById(R.id.etShoreName)).setText("East Garage");
        tap(form.findViewById(R.id.etShoreAddress));
        Intent map = shadowOf(form).getNextStartedActivityForResult().intent; // the map picker answers
        shadowOf(form).receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra("locationData", "{\"address\":\"1 Ring Road\",\"lat\":\"31.2\",\"lng\":\"121.4\"}"));
        tap(form.findViewById(R.id.store_management_confirm));

        waitForStart(MainActivity.class);
        assertEquals("East Garage", LoginModel.getInstance().getCachedStoreCompanyList().get(0).getName());
        assertEquals(LoginModel.getInstance().getCachedStoreCompanyList().get(0).getCid(),
                SPUtils.getInstance().getInt("KEY_LAST_USE_STORE", 0));
    }

    @Test
    public void weChatOfABoundUserLogsInToMain() throws Exception {
        LocalServer server = TestKit.start();
        String mobile = "13900000002";
        String token = TestKit.signInWithStores(server, mobile, "West Garage");
        LoginModel.getInstance().clearLoginState();
        VerifyCodeLoginActivity login = Robolectric.buildActivity(VerifyCodeLoginActivity.class).setup().get();
        tap(login.findViewById(R.id.btn_log_in_bywechat));
        TestKit.weChatGrants(login, "wx-code-2");

        // a WeChat no phone is bound to: nobody is signed in, the bind screen gets its openid
        String openid = waitForStart(BindWeChatActivity.class).getStringExtra(BindWeChatActivity.WECHAT_OPENID);
        assertFalse(LoginModel.getInstance().isLoggedIn());
        TestKit.post(app.api.ApiConfig.WeChat.BIND_WX, TestKit.map("openid", openid), token,
                new com.google.gson.reflect.TypeToken<com.lanrovia.interfaces.response.YSResponse<Object>>() {}.getType());

        tap(login.findViewById(R.id.btn_log_in_bywechat));
        TestKit.weChatGrants(login, "wx-code-2");
        waitForStart(MainActivity.class);
        waitFor(() -> LoginModel.getInstance().isLoggedIn() && mobile.equals(LoginModel.getInstance().getMobile()));
        assertEquals(openid, LoginModel.getInstance().getUserInfoEntity().getUser_info().getOpenid());
        assertNotEquals(token, LoginModel.getInstance().getLoginToken()); // a sign-in of its own
        assertFalse(LoginModel.getInstance().getLoginToken4().isEmpty());
    }
}

package com.car.lanrovia.module.user_center.login;

import static org.junit.Assert.assertEquals;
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
        waitFor(() -> LoginModel.getInstance().isLoggedIn());
        assertEquals(mobile, LoginModel.getInstance().getMobile());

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
}

package com.car.lanrovia.module.user_center.login;

import static org.junit.Assert.assertEquals;
import static server.TestKit.map;
import static server.TestKit.tap;
import static server.TestKit.waitFor;
import static server.TestKit.waitForStart;

import android.content.Intent;
import android.widget.EditText;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.MainActivity;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.utils.SPUtils;

import java.lang.reflect.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiConfig;
import app.login.model.LoginModel;
import server.LocalServer;
import server.TestKit;

/** Password login: a user who set a password logs in with phone and password and the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginWithPasswordActivityTest {
    @Test
    public void phoneAndPasswordLogInAndOpenMain() throws Exception {
        LocalServer server = TestKit.start();
        String mobile = "13900000021";
        String token = TestKit.signIn(server, mobile);
        Type plain = new TypeToken<YSResponse<Object>>() {}.getType();
        TestKit.post(ApiConfig.SaasUrls.CREATE_COMPANY, map("name", "Hill Garage"), token, plain);
        // as the profile's "set password" sends it
        TestKit.post(ApiConfig.UserUrls.setPasswordUrl, map("type", 1, "password", "secret123", "mobile", mobile), token, plain);
        LoginModel.getInstance().clearLoginState();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginWithPasswordActivity.class).putExtra("PHONE_NUM", mobile);
        LoginWithPasswordActivity screen = Robolectric.buildActivity(LoginWithPasswordActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.password_et)).setText("secret123");
        tap(screen.findViewById(R.id.privacy_selected_img));
        tap(screen.findViewById(R.id.login));

        waitForStart(MainActivity.class);
        waitFor(() -> LoginModel.getInstance().isLoggedIn());
        assertEquals(mobile, LoginModel.getInstance().getMobile());
        assertEquals(mobile, SPUtils.getInstance().getString("KEY_PHONE", ""));
    }
}

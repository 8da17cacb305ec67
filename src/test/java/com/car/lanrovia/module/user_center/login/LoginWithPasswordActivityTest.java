/*
 * Sets up a registered user with a store and a password by posting straight to the local backend,
 * then drives the password login screen with the phone passed in the intent. A wrong password must
 * leave the app logged out and show the backend's message as a toast. The right one must start
 * MainActivity, sign in as that phone and save the phone in SPUtils under KEY_PHONE.
 */
package com.car.lanrovia.module.user_center.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static server.TestKit.map;
import static server.TestKit.tap;
import static server.TestKit.waitFor;
import static server.TestKit.waitForStart;

import android.content.Intent;
import android.widget.EditText;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.MainActivity;
import com.car.lanrovia.module.user_center.login.entity.LoginEntity;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.utils.SPUtils;

import java.lang.reflect.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiConfig;
import app.login.model.LoginModel;
import server.LocalServer;
import server.TestKit;

/** Password login: a wrong password is refused; the password the user set logs in with the phone and the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginWithPasswordActivityTest {
    @Test
    public void phoneAndPasswordLogInAndOpenMain() throws Exception {
        LocalServer server = TestKit.start();
        String mobile = "13900000021";
        // The user registered, made a store and set a password on another phone; here no one is logged in.
        Type plain = new TypeToken<YSResponse<Object>>() {}.getType();
        TestKit.post(ApiConfig.CommonUrls.SEND202204, map("mobile", mobile), null, plain);
        // The explicit type argument gives post a LoginEntity result, so the token can be read in
        // the same expression.
        String token = TestKit.<LoginEntity>post(ApiConfig.UserUrls.USER_LOGIN, map("type", 1, "mobile", mobile,
                "code", server.sentCode(mobile)), null, new TypeToken<YSResponse<LoginEntity>>() {}.getType()).result.getToken();
        TestKit.post(ApiConfig.SaasUrls.CREATE_COMPANY, map("name", "Hill Garage"), token, plain);
        // as the profile's "set password" sends it
        TestKit.post(ApiConfig.UserUrls.setPasswordUrl, map("type", 1, "password", "secret123", "mobile", mobile), token, plain);

        // The phone arrives through the PHONE_NUM extra, so none is typed on the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginWithPasswordActivity.class).putExtra("PHONE_NUM", mobile);
        LoginWithPasswordActivity screen = Robolectric.buildActivity(LoginWithPasswordActivity.class, intent).setup().get();
        // The privacy checkbox is tapped once, before both login attempts.
        tap(screen.findViewById(R.id.privacy_selected_img));
        ((EditText) screen.findViewById(R.id.password_et)).setText("secret124");
        // The first attempt differs from the set password only in its last character.
        tap(screen.findViewById(R.id.login));
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())); // the backend's refusal is shown
        // This is checked after the toast appears, so the refusal has already been handled.
        assertFalse(LoginModel.getInstance().isLoggedIn());
        ((EditText) screen.findViewById(R.id.password_et)).setText("secret123");
        tap(screen.findViewById(R.id.login));

        waitForStart(MainActivity.class);
        // The main screen starting and the login state are awaited separately, since the user
        // detail may arrive after the screen starts.
        waitFor(() -> LoginModel.getInstance().isLoggedIn());
        assertEquals(mobile, LoginModel.getInstance().getMobile());
        // The saved phone is read with an empty default, so a phone that was never saved fails the
        // check.
        assertEquals(mobile, SPUtils.getInstance().getString("KEY_PHONE", ""));
    }
}

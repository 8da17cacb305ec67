/*
 * Covers the reset-password screen reached three ways: from the password login's forget link,
 * opened directly with a phone extra, and from the profile while signed in. Where a registered
 * user is needed, it is set up by posting to the local backend with TestKit.post. Each path then
 * asks for an SMS code, passes the picture check with passPictureCheck and reads the code back
 * from server.sentCode. The first test shows that a wrong code keeps the first step, the second
 * pauses and resumes the activity between steps, and the third proves the new password with a
 * password login sent straight to the backend.
 */
package com.car.lanrovia.module.user_center.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.TestKit.follow;
import static server.TestKit.map;
import static server.TestKit.passPictureCheck;
import static server.TestKit.tap;
import static server.TestKit.waitFor;
import static server.TestKit.waitForStart;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.MainActivity;
import com.car.lanrovia.module.user_center.login.LoginWithPasswordActivity;
import com.car.lanrovia.module.user_center.login.entity.LoginEntity;
import com.google.gson.reflect.TypeToken;
import com.talmedex.base.utils.MD5Helper;
import com.lanrovia.interfaces.response.YSResponse;

import java.lang.reflect.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiConfig;
import app.login.model.LoginModel;
import server.LocalServer;
import server.TestKit;

/** Forgot password: the SMS code proves the phone (a wrong one is refused), the new password is set and logs the user in. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {
    @Test
    public void newPasswordSetBySmsCodeLogsIn() throws Exception {
        LocalServer server = TestKit.start();
        String mobile = "13900000031";
        LoginModel.getInstance().logout(); // no one signed in by another test of the run
        // The logout's token clearing is awaited, since the setup below assumes an empty token.
        waitFor(() -> LoginModel.getInstance().getLoginToken().isEmpty());
        // The user registered and made a store on another phone; here no one is logged in.
        Type plain = new TypeToken<YSResponse<Object>>() {}.getType();
        // Requesting a code first is what gives sentCode a value for the verify-code login on the
        // next line.
        TestKit.post(ApiConfig.CommonUrls.SEND202204, map("mobile", mobile), null, plain);
        // Type 1 with a code is a verify-code login sent outside the app, and its token serves
        // only the store creation that follows.
        YSResponse<LoginEntity> there = TestKit.post(ApiConfig.UserUrls.USER_LOGIN,
                map("type", 1, "mobile", mobile, "code", server.sentCode(mobile)), null, new TypeToken<YSResponse<LoginEntity>>() {}.getType());
        // The store is created with the token from that login, before the app itself does
        // anything.
        TestKit.post(ApiConfig.SaasUrls.CREATE_COMPANY, map("name", "Hill Garage"), there.result.getToken(), plain);
        // The direct posts must not have signed the app in, so the forget-password path starts
        // logged out.
        assertFalse(LoginModel.getInstance().isLoggedIn());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginWithPasswordActivity.class).putExtra("PHONE_NUM", mobile);
        LoginWithPasswordActivity login = Robolectric.buildActivity(LoginWithPasswordActivity.class, intent).setup().get();
        tap(login.findViewById(R.id.forget_password));
        ResetPasswordActivity reset = follow(ResetPasswordActivity.class);
        tap(reset.findViewById(R.id.textView_verify_code_get));
        passPictureCheck(reset);
        waitFor(() -> server.sentCode(mobile) != null); // the login above used the first code up
        ((EditText) reset.findViewById(R.id.edit_verify_code)).setText("000000".equals(server.sentCode(mobile)) ? "000001" : "000000");
        tap(reset.findViewById(R.id.textView_next_step));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())); // a wrong code keeps the first step
        // layout_last_step staying GONE shows the screen did not move on to the password step.
        assertEquals(View.GONE, reset.findViewById(R.id.layout_last_step).getVisibility());
        // This time the real sent code is used, so the reset goes through.
        TestKit.resetPassword(reset, server.sentCode(mobile), "newpass123");

        waitForStart(MainActivity.class);
        // The main screen starting and the login state are awaited separately, since the login may
        // complete after the screen starts.
        waitFor(() -> LoginModel.getInstance().isLoggedIn());
        assertEquals(mobile, LoginModel.getInstance().getMobile());
    }

    @Test
    public void codeStaysWhenTheNewPasswordStepIsLeftAndResumed() throws Exception {
        LocalServer server = TestKit.start();
        String mobile = "13900000033";
        LoginModel.getInstance().logout();
        waitFor(() -> LoginModel.getInstance().getLoginToken().isEmpty());
        TestKit.post(ApiConfig.CommonUrls.SEND202204, map("mobile", mobile), null, new TypeToken<YSResponse<Object>>() {}.getType());
        // Only the verify-code login is done here and no store is made; this test checks that
        // login happens, not which screen follows.
        TestKit.post(ApiConfig.UserUrls.USER_LOGIN, map("type", 1, "mobile", mobile, "code", server.sentCode(mobile)), null,
                new TypeToken<YSResponse<LoginEntity>>() {}.getType()); // registered on another phone

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class).putExtra("PHONE_NUM", mobile);
        // The controller is kept so the lifecycle can be driven later, because the activity alone
        // gives no way to pause and resume it.
        ActivityController<ResetPasswordActivity> screen = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup();
        ResetPasswordActivity reset = screen.get();
        tap(reset.findViewById(R.id.textView_verify_code_get));
        passPictureCheck(reset);
        waitFor(() -> server.sentCode(mobile) != null);
        ((EditText) reset.findViewById(R.id.edit_verify_code)).setText(server.sentCode(mobile));
        tap(reset.findViewById(R.id.textView_next_step));
        // The last step's layout becoming visible shows the code was accepted before the screen is
        // left.
        waitFor(() -> reset.findViewById(R.id.layout_last_step).getVisibility() == View.VISIBLE);
        // Pause, stop, restart, start and resume is the order Android uses when a stopped activity
        // returns, and the accepted code must outlive it for the finish to log in.
        screen.pause().stop().restart().start().resume(); // the user looks at another app before typing the password
        ((EditText) reset.findViewById(R.id.edit_new_password)).setText("resumed123");
        ((EditText) reset.findViewById(R.id.edit_again_password)).setText("resumed123");
        tap(reset.findViewById(R.id.textView_finish));
        waitFor(() -> LoginModel.getInstance().isLoggedIn());
        // The deadline comes from the wall clock, so this wait lasts about two seconds whatever
        // the polling of waitFor.
        long settled = System.currentTimeMillis() + 2000; // the login's other fetches answer
        waitFor(() -> System.currentTimeMillis() > settled);
    }

    @Test
    public void profileSetsThePasswordOfTheSignedInPhone() throws Exception {
        LocalServer server = TestKit.start();
        String mobile = "13900000032";
        // signIn leaves the app logged in as this phone, which the profile then hands to the reset
        // screen.
        TestKit.signIn(server, mobile);
        com.car.lanrovia.utils.ActivityJumper.openUserInfo();
        tap(follow(UserInfoActivity.class).findViewById(R.id.reset_password_layout));
        ResetPasswordActivity reset = follow(ResetPasswordActivity.class);
        EditText phone = reset.findViewById(R.id.edit_phone);
        assertEquals(mobile, phone.getText().toString()); // the signed-in phone, not to be changed
        assertFalse(phone.isEnabled());

        tap(reset.findViewById(R.id.textView_verify_code_get));
        passPictureCheck(reset);
        waitFor(() -> server.sentCode(mobile) != null);
        TestKit.resetPassword(reset, server.sentCode(mobile), "profile123");
        // From the profile the screen finishes instead of opening the main screen, and the user
        // stays signed in.
        waitFor(reset::isFinishing);
        assertTrue(LoginModel.getInstance().isLoggedIn());
        // the password now logs the phone in, as the password login sends it
        YSResponse<LoginEntity> login = TestKit.post(ApiConfig.UserUrls.USER_LOGIN, map("type", 2, "mobile", mobile,
                "password", MD5Helper.encode(MD5Helper.encode("profile123"))), null, new TypeToken<YSResponse<LoginEntity>>() {}.getType());
        // Type 2 is the password login, and its password is MD5 applied twice to "profile123"; a
        // non-empty token shows the backend accepted it.
        assertFalse(login.result.getToken().isEmpty());
    }
}

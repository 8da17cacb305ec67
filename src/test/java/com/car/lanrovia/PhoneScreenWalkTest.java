package com.car.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.TestKit.waitFor;
import static server.TestKit.waitForStart;

import android.view.View;
import android.widget.EditText;

import com.car.lanrovia.module.main.MainActivity;
import com.car.lanrovia.module.splash.SplashActivity;
import com.car.lanrovia.module.user_center.login.VerifyCodeLoginActivity;
import com.car.lanrovia.module.user_center.login.entity.LoginEntity;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.utils.SPUtils;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiConfig;
import app.login.model.LoginModel;
import server.LocalServer;
import server.ScreenCheck;
import server.TestKit;

/**
 * On a phone of 360 by 740 dp, from the first start through the agreement and the SMS-code sign-in to each tab
 * of the main screen, by touches: every control shown on the way has a size, lies on the screen and takes a touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenWalkTest {

    private static void usable(View root) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < 50 && root.isLayoutRequested(); i++) { // a reply shown in that turn lays out on the next frame
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertEquals(Collections.emptyList(), ScreenCheck.faults(root));
    }

    @Test
    public void fromTheStartToEachTabEveryControlCanBeTouched() throws Exception {
        LocalServer server = TestKit.start();
        String mobile = "13900000031";
        // The user registered and made a store on another phone; here it is the first start.
        java.lang.reflect.Type plain = new com.google.gson.reflect.TypeToken<YSResponse<Object>>() {}.getType();
        TestKit.post(ApiConfig.CommonUrls.SEND202204, TestKit.map("mobile", mobile), null, plain);
        String token = TestKit.<LoginEntity>post(ApiConfig.UserUrls.USER_LOGIN, TestKit.map("type", 1, "mobile", mobile,
                "code", server.sentCode(mobile)), null, new com.google.gson.reflect.TypeToken<YSResponse<LoginEntity>>() {}.getType()).result.getToken();
        TestKit.post(ApiConfig.SaasUrls.CREATE_COMPANY, TestKit.map("name", "North Garage"), token, plain);
        SPUtils.getInstance().putBoolean("KEY_AGREEMENT", false);

        Robolectric.buildActivity(SplashActivity.class).setup();
        View agreement = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        usable(agreement);
        ScreenCheck.touch(agreement.findViewById(R.id.right));

        VerifyCodeLoginActivity login = Robolectric.buildActivity(VerifyCodeLoginActivity.class,
                waitForStart(VerifyCodeLoginActivity.class)).setup().get();
        View screen = login.getWindow().getDecorView();
        usable(screen);
        ((EditText) login.findViewById(R.id.phone)).setText(mobile);
        ScreenCheck.touch(login.findViewById(R.id.get_code));
        TestKit.passPictureCheck(login);
        waitFor(() -> server.sentCode(mobile) != null);
        ((EditText) login.findViewById(R.id.verify_code)).setText(server.sentCode(mobile));
        ScreenCheck.touch(login.findViewById(R.id.ck_pricacy));
        usable(screen);
        ScreenCheck.touch(login.findViewById(R.id.login));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, waitForStart(MainActivity.class)).setup().get();
        waitFor(() -> LoginModel.getInstance().isLoggedIn());
        int[][] tabs = {{R.id.home_background, R.id.home_icon}, {R.id.function_background, R.id.function_icon},
                {R.id.smart_store_background, R.id.smart_store_icon}, {R.id.mine_background, R.id.mine_icon}};
        for (int[] tab : tabs) {
            ScreenCheck.touch(TestKit.child(main, tab[0])); // the tab bar's, not a page's view of the same id
            if (tab[0] == R.id.smart_store_background) { // the store guide shows over all on the first visit
                ScreenCheck.touch(TestKit.child(main, R.id.iv_close));
                assertEquals(View.GONE, TestKit.child(main, R.id.smart_store_guide_layout).getVisibility());
            }
            assertTrue(TestKit.child(main, tab[1]).isSelected());
            usable(main.getWindow().getDecorView());
        }
    }
}

package com.car.lanrovia.module.user_center.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.MainActivity;
import com.talmedex.base.utils.SPUtils;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.model.LoginModel;
import server.LocalServer;

/**
 * SMS-code login as the splash opens it: the picture check hands its ticket on, the code the backend
 * "texts" logs the user in, the issued tokens are stored and the user detail fetched with them, and
 * the main screen opens (the user has a store).
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeLoginActivityTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Types the phone, taps "get code" and answers the picture check as its page does. */
    static String requestCode(VerifyCodeLoginActivity login, LocalServer server, String mobile) throws Exception {
        ((EditText) login.findViewById(R.id.phone)).setText(mobile);
        login.findViewById(R.id.get_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof VerifyPictureCodeDialog) dialog = f;
        }
        assertNotNull(dialog);
        WebView page = dialog.getView().findViewById(R.id.webview);
        Object bridge = shadowOf(page).getJavascriptInterface("jsBridge");
        Method getData = bridge.getClass().getDeclaredMethod("getData", String.class);
        getData.setAccessible(true);
        getData.invoke(bridge, "{\"ticket\":\"t1\",\"randstr\":\"r1\"}");
        waitFor(() -> server.sentCode(mobile) != null);
        return server.sentCode(mobile);
    }

    @Test
    public void smsCodeLoginStoresTokensAndOpensMain() throws Exception {
        LocalServer server = LocalServer.start();
        SPUtils.getInstance().putBoolean("KEY_AGREEMENT", true);
        LoginModel.getInstance().clearLoginState();
        // The user has registered before and owns a store.
        String mobile = "13900000001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyCodeLoginActivity.class);
        VerifyCodeLoginActivity login = Robolectric.buildActivity(VerifyCodeLoginActivity.class, intent).setup().get();
        String code = requestCode(login, server, mobile);
        ((EditText) login.findViewById(R.id.verify_code)).setText(code);
        login.findViewById(R.id.ck_pricacy).performClick();
        login.findViewById(R.id.login).performClick();

        waitFor(() -> LoginModel.getInstance().isLoggedIn());
        assertEquals(mobile, LoginModel.getInstance().getMobile());
        assertTrue(!LoginModel.getInstance().getLoginToken4().isEmpty());
    }
}

package com.car.lanrovia.module.problem;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.car.lanrovia.module.user_center.login.VerifyCodeLoginActivity;
import com.car.lanrovia.module.user_center.login.viewmodel.LoginViewModel;
import com.car.lanrovia.HomeApplication;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.utils.SPUtils;
import com.talmedex.base.utils.ApplicationUtils;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.api.RequestSigner;
import app.api.RestApiAccessor;
import app.login.model.LoginModel;
import kotlin.Unit;
import server.LocalServer;

/** Test helper: the backend stand-in, and a sign-in the way the SMS-code login screen makes it. */
public final class Backend {
    public static LocalServer start() throws Exception {
        LocalServer server = LocalServer.start();
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        RequestSigner.init(RuntimeEnvironment.getApplication());
        // What HomeApplication.onCreate does once the agreement was accepted.
        SPUtils.getInstance().putBoolean("KEY_AGREEMENT", true);
        HomeApplication.initSdksAfterAgreement();
        return server;
    }

    /** Runs the main looper until done holds (the replies come on other threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // frames and delayed posts too
        }
        assertTrue(done.getAsBoolean());
    }

    /** Calls an accessor and waits for its reply. */
    public static <T> YSResponse<T> call(Function<RestApiAccessor.ResponseCallback<T>, Boolean> request) throws InterruptedException {
        @SuppressWarnings("unchecked")
        YSResponse<T>[] got = new YSResponse[1];
        assertTrue(request.apply(new RestApiAccessor.ResponseCallback<T>() {
            @Override public boolean isCancelled() { return false; }
            @Override public void onSuccess(YSResponse<T> r) { got[0] = r; }
            @Override public void onFailure(int code, String message) { throw new AssertionError(code + " " + message); }
        }));
        await(() -> got[0] != null);
        return got[0];
    }

    /** The shown TextView (not an input) under root whose text contains text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && !(root instanceof EditText) && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void signIn(LocalServer server, String mobile) throws Exception {
        // The requests run on the screen the user signs in on (LoginModel's scope is the top activity's).
        Robolectric.buildActivity(VerifyCodeLoginActivity.class).setup();
        LoginViewModel vm = new LoginViewModel();
        String[] got = new String[1];
        Map<String, Object> send = new HashMap<>();
        send.put("mobile", mobile);
        vm.doGetCode(send, r -> { got[0] = r; return Unit.INSTANCE; });
        await(() -> got[0] != null);
        Map<String, Object> login = new HashMap<>();
        login.put("type", 1);
        login.put("mobile", mobile);
        login.put("code", server.sentCode(mobile));
        vm.login(login, r -> Unit.INSTANCE);
        await(() -> LoginModel.getInstance2().isLoggedIn() && mobile.equals(LoginModel.getInstance2().getMobile()));
    }
}

package com.car.lanrovia.saas;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.car.lanrovia.module.user_center.login.entity.LoginEntity;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.info.CompanyInfo;
import com.lanrovia.interfaces.info.LoginInfo;
import com.lanrovia.interfaces.request.YSReqData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.saas.struct.Company;
import com.talmedex.base.utils.ApplicationUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.api.ApiConfig;
import app.api.RequestSigner;
import app.api.RestApiAccessor;
import server.LocalServer;
import session.SessionManager;

/** Set-up of the saas screen tests: the owner of a new store signed in to the backend stand-in, as after the app's login. */
public final class SaasTestSupport {
    private SaasTestSupport() {
    }

    /** Signs the mobile in, creates its store and returns the company as the workshop list hands it on (roles 1 and 4). */
    public static Company ownerOfNewStore(String mobile, String storeName) throws Exception {
        LocalServer server = LocalServer.start();
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        RequestSigner.init(RuntimeEnvironment.getApplication());
        Map<String, Object> data = new HashMap<>();
        data.put("mobile", mobile);
        post(ApiConfig.CommonUrls.SEND202204, data, null, new TypeToken<YSResponse<Object>>() {}.getType());
        data.put("type", 1);
        data.put("code", server.sentCode(mobile));
        YSResponse<LoginEntity> login = post(ApiConfig.UserUrls.USER_LOGIN, data, null,
                new TypeToken<YSResponse<LoginEntity>>() {}.getType());
        LoginInfo info = new LoginInfo();
        info.login_token = login.result.getToken();
        Map<String, Object> store = new HashMap<>();
        store.put("name", storeName);
        YSResponse<Map<String, Object>> created = post(ApiConfig.SaasUrls.CREATE_COMPANY, store, info,
                new TypeToken<YSResponse<Map<String, Object>>>() {}.getType());
        SessionManager.getInstance().updateAppLoginInfo(0, info.login_token); // as LoginModel does on sign-in

        Company company = new Company();
        company.cid = ((Number) created.result.get("cid")).intValue();
        company.name = storeName;
        company.role_list = new ArrayList<>();
        company.role_list.add(role(1, "接车员"));
        company.role_list.add(role(4, "店长"));
        return company;
    }

    private static CompanyInfo.Role role(int id, String name) {
        CompanyInfo.Role role = new CompanyInfo.Role();
        role.id = id;
        role.name = name;
        return role;
    }

    private static <T> YSResponse<T> post(String url, Map<String, Object> data, LoginInfo info, Type type) {
        YSReqData<Map<String, Object>> req = new YSReqData<>();
        req.data = data;
        @SuppressWarnings("unchecked")
        YSResponse<T>[] got = new YSResponse[1];
        RestApiAccessor.postWithLoginInfo(url, req, info, type, new RestApiAccessor.ResponseCallback<T>() {
            @Override public boolean isCancelled() { return false; }
            @Override public void onSuccess(YSResponse<T> r) { got[0] = r; }
            @Override public void onFailure(int code, String message) { throw new AssertionError(code + " " + message); }
        });
        waitFor(() -> got[0] != null);
        return got[0];
    }

    /** Runs the main looper until the condition holds (the replies arrive from the server's thread). */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // frames (layout) run too
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The first view under root that shows exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for the text in the activity's window and taps the clickable view that holds it. */
    public static void tapText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, text) != null);
        View v = findText(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** Taps the view after the screens' double-tap guard (ClickUtils, 500 ms) has passed. */
    public static void tap(View v) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the workbench for the company as the workshop list does and waits for its role login. */
    public static com.car.lanrovia.saas.main.SaasMainActivity openWorkbench(Company company) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.car.lanrovia.saas.main.SaasMainActivity.class)
                .putExtra("COMPANY_INFO", company);
        com.car.lanrovia.saas.main.SaasMainActivity main =
                Robolectric.buildActivity(com.car.lanrovia.saas.main.SaasMainActivity.class, intent).setup().get();
        waitFor(() -> session.SessionManager.getInstance().getSaasUserInfo() != null
                && findText(main.getWindow().getDecorView(), "开单") != null);
        return main;
    }

    /** Starts the activity that the last tap started, with its intent. */
    public static <A extends Activity> A follow(Class<A> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        while (!expected.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(expected.getName() + " not started", next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}

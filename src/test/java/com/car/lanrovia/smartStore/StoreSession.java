package com.car.lanrovia.smartStore;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.car.lanrovia.module.user_center.login.entity.LoginEntity;
import com.car.lanrovia.smartStore.beans.StoreAvailableStatusBean;
import com.car.lanrovia.smartStore.beans.StoreCompanyBean;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.info.LoginInfo;
import com.lanrovia.interfaces.request.YSReqData;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.utils.ApplicationUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.api.ApiConfig;
import app.api.RequestSigner;
import app.api.RestApiAccessor;
import app.login.model.LoginModel;
import server.LocalServer;

/** Test set-up: a user signed in through LoginModel, owning a store in a running trial, as the smart-store tab leaves it. */
public final class StoreSession {
    public final LocalServer server;
    final LoginInfo info = new LoginInfo();
    public int cid;

    private StoreSession(LocalServer server) {
        this.server = server;
    }

    /** Runs the main looper until done holds (the app's requests answer on worker threads). */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer in time; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /** A tap as the user makes it, some time after the last one (onClick ignores a tap within 500 ms of the last, on a clock that starts again in each test). */
    public static void click(android.view.View v) {
        com.talmedex.base.extend.ViewExtendKt.setLastClickTime(Long.MIN_VALUE / 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item view at position of a list once it shows that many rows. */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public <T> YSResponse<T> post(String url, Map<String, Object> data, Type type) {
        YSReqData<Map<String, Object>> req = new YSReqData<>();
        req.data = data;
        @SuppressWarnings("unchecked") YSResponse<T>[] got = new YSResponse[1];
        String[] failed = new String[1];
        RestApiAccessor.postWithLoginInfo(url, req, info.login_token == null ? null : info, type, new RestApiAccessor.ResponseCallback<T>() {
            @Override public boolean isCancelled() { return false; }
            @Override public void onSuccess(YSResponse<T> r) { got[0] = r; }
            @Override public void onFailure(int code, String message) { failed[0] = code + " " + message; }
        });
        waitFor(() -> got[0] != null || failed[0] != null);
        if (got[0] == null) throw new AssertionError(failed[0]);
        return got[0];
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Signs mobile in (SMS code), hands the login to LoginModel as the login screen does, and opens a store in a trial. */
    public static StoreSession open(String mobile) throws Exception {
        StoreSession s = new StoreSession(LocalServer.start());
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        RequestSigner.init(RuntimeEnvironment.getApplication());
        Type plain = new TypeToken<YSResponse<Object>>() {}.getType();
        s.post(ApiConfig.CommonUrls.SEND202204, map("mobile", mobile), plain);
        YSResponse<LoginEntity> login = s.post(ApiConfig.UserUrls.USER_LOGIN,
                map("type", 1, "mobile", mobile, "code", s.server.sentCode(mobile)), new TypeToken<YSResponse<LoginEntity>>() {}.getType());
        s.info.login_token = login.result.getToken();
        // the login screen hands the login on from the top activity
        org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
        boolean[] done = new boolean[1];
        LoginModel.getInstance().onLoginSuccess(login.result, r -> { done[0] = true; return null; });
        waitFor(() -> done[0] && LoginModel.getInstance().getDisplayMobile() != null); // and the user detail it fetches

        YSResponse<StoreCompanyBean> store = s.post(ApiConfig.SaasUrls.CREATE_COMPANY, map("name", "Garage " + mobile),
                new TypeToken<YSResponse<StoreCompanyBean>>() {}.getType());
        s.cid = store.result.getCid();
        s.server.setStoreStatus(s.cid, 2, 1, 30); // a trial that runs (a test's own switch)
        LoginModel.getInstance().setSelectedStoreId(s.cid);
        StoreAvailableStatusBean status = new StoreAvailableStatusBean();
        status.setStatus(2);
        status.setOverdue(1);
        status.setDays(30);
        LoginModel.getInstance().setStoreAvailableStatus(status);
        return s;
    }
}

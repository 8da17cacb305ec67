package com.car.lanrovia.smartStore;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.MainActivity;
import com.car.lanrovia.module.main.fragment.SmartStoreFragment;
import com.car.lanrovia.smartStore.beans.StoreAvailableStatusBean;
import com.car.lanrovia.smartStore.beans.StoreCompanyBean;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.lanrovia.interfaces.response.YSResponse;

import java.lang.reflect.Type;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiConfig;
import app.data.DefaultHolder;
import app.login.model.LoginModel;
import server.LocalServer;
import server.TestKit;

/** Smart-store set-up: a user signed in by SMS code (TestKit) who owns a store in a running trial, as the smart-store tab leaves it. */
public final class StoreSession {
    public final LocalServer server;
    public final String token;
    public final int cid;

    private StoreSession(LocalServer server, String token, int cid) {
        this.server = server;
        this.token = token;
        this.cid = cid;
    }

    /** TestKit.post as this user. */
    public <T> YSResponse<T> post(String url, Map<String, Object> data, Type type) {
        return TestKit.post(url, data, token, type);
    }

    /** Opens the smart-store tab with the platform's tool name in its menu (publish "store_menu"); the tool's item, to tap. */
    public View tool(String name) {
        JsonObject tool = new JsonObject();
        tool.addProperty("name", name);
        tool.addProperty("group", "utils");
        server.publish("store_menu", tool);
        // the user's companies, now with the store; the sign-in's member-role answer may apply the detail from before the
        // store once more when it comes late, so the detail is asked again until the store holds
        for (int i = 0; i < 3 && LoginModel.getInstance().getCurrentCompanyId() != cid; i++) {
            boolean[] answered = new boolean[1];
            LoginModel.getInstance().refreshUserInfo(ok -> answered[0] = true);
            TestKit.waitFor(() -> answered[0]);
        }
        TestKit.waitFor(() -> LoginModel.getInstance().getCurrentCompanyId() == cid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("data", "{\"push_message_id\":0,\"jump_type\":102,\"jump_param\":\"\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RxBus.get().post("STORE_STATUS_CHANGE", DefaultHolder.INSTANCE); // as the mine tab posts once the stores are known
        View item = TestKit.row(main.findViewById(R.id.recyclerview_store_tools), 0);
        TestKit.waitFor(() -> name.contentEquals(((TextView) item.findViewById(R.id.name)).getText()));
        SmartStoreFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SmartStoreFragment) tab = (SmartStoreFragment) f;
        }
        SmartStoreFragment smartStore = tab;
        TestKit.waitFor(() -> smartStore.getCurrentSelectStore() != null && smartStore.getCurrentSelectStore().getCid() == cid);
        return item;
    }

    public static StoreSession open(String mobile) throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, mobile);
        YSResponse<StoreCompanyBean> store = TestKit.post(ApiConfig.SaasUrls.CREATE_COMPANY, TestKit.map("name", "Garage " + mobile),
                token, new TypeToken<YSResponse<StoreCompanyBean>>() {}.getType());
        StoreSession s = new StoreSession(server, token, store.result.getCid());
        server.setStoreStatus(s.cid, 2, 1, 30); // a trial that runs (a test's own switch)
        LoginModel.getInstance().setSelectedStoreId(s.cid);
        StoreAvailableStatusBean status = new StoreAvailableStatusBean();
        status.setStatus(2);
        status.setOverdue(1);
        status.setDays(30);
        LoginModel.getInstance().setStoreAvailableStatus(status);
        return s;
    }
}

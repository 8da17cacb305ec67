package com.car.lanrovia.smartStore;

import com.car.lanrovia.smartStore.beans.StoreAvailableStatusBean;
import com.car.lanrovia.smartStore.beans.StoreCompanyBean;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import java.lang.reflect.Type;
import java.util.Map;

import app.api.ApiConfig;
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

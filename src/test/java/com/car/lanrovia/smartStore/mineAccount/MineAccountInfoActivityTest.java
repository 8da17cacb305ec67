package com.car.lanrovia.smartStore.mineAccount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.car.lanrovia.smartStore.StoreSession;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiConfig;
import app.login.model.LoginModel;
import server.TestKit;

/** 我的账户 (smart-store menu): online collection is never opened for the store here, so the account is refused with a note. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountInfoActivityTest {
    @Test
    public void accountNeedsOnlineCollection() throws Exception {
        StoreSession s = StoreSession.open("13700000017");
        s.post(ApiConfig.SaasUrls.UPDATE_STORE_STATUS, TestKit.map("cid", s.cid, "status", 3), // set up: the tab then loads the store's info
                new TypeToken<YSResponse<Object>>() {}.getType());
        View tool = s.tool("我的账户");
        TestKit.waitFor(() -> LoginModel.getInstance().getStoreInfo() != null);
        TestKit.tap(tool);
        TestKit.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请联系您的客户经理开通线上收款服务", ShadowToast.getTextOfLatestToast());
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertEquals(false, i.getComponent() != null && MineAccountInfoActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }
}

package com.car.lanrovia.module.main.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.smartStore.project.ShopProjectsActivity;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiConfig;
import server.TestKit;

/**
 * The smart-store tab: the platform's tools menu (门店项目 opens the store's projects); its booking tabs
 * (BookTabFragment: cars not yet at the store; CatchCarTabFragment: cars at the store, finished from the tab).
 */
@RunWith(RobolectricTestRunner.class)
public class SmartStoreFragmentMenuTest {
    @Test
    public void projectsToolOpensShopProjects() throws Exception {
        TestKit.tap(StoreSession.open("13700000010").tool("门店项目"));
        TestKit.follow(ShopProjectsActivity.class);
    }

    @Test
    public void bookedCarIsShownAndArrivedCarIsFinishedFromTheTabs() throws Exception {
        StoreSession s = StoreSession.open("13700000081");
        Type id = new TypeToken<YSResponse<Integer>>() {}.getType();
        s.post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, TestKit.map("id", 0, "cid", s.cid, "status", 1, "mobile", "13911112222",
                "truename", "Lin", "expectTime", "2099-01-01 09:00", "projects", new ArrayList<>()), id);
        s.post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, TestKit.map("id", 0, "cid", s.cid, "status", 2, "mobile", "13933334444",
                "truename", "Gao", "projects", Collections.singletonList(TestKit.map("projectId", 1, "projectName", "Foam wash",
                        "projectPrice", 3000, "isPay", 1)), "carInfo", TestKit.map("carNumber", "沪A20002")), id);

        View tab = s.tool("门店项目").getRootView(); // the tab, as the other test of this class leaves its menu
        TextView notArrived = tab.findViewById(R.id.un_arrive_store_num), arrived = tab.findViewById(R.id.arrive_store_num);
        TestKit.waitFor(() -> "(1)".contentEquals(notArrived.getText()) && "(1)".contentEquals(arrived.getText()));
        assertEquals("13911112222·Lin", ((TextView) tab.findViewById(R.id.un_arrive_store_user_info)).getText().toString());
        assertEquals("沪A20002·Gao", ((TextView) tab.findViewById(R.id.arrive_store_user_info)).getText().toString());
        assertEquals("30.00元", ((TextView) tab.findViewById(R.id.arrive_store_price)).getText().toString());

        TestKit.tap(tab.findViewById(R.id.arrive_store_finish)); // 完工: the order is done and leaves the tab
        TestKit.waitFor(() -> "(0)".contentEquals(arrived.getText()));
        assertEquals("暂无", ((TextView) tab.findViewById(R.id.arrive_store_user_info)).getText().toString());
    }
}

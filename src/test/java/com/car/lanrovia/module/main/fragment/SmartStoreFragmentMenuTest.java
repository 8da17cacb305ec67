/*
 * Tests the smart-store tab through StoreSession. A session is opened for a phone number, orders
 * are saved straight to the store API with s.post, and the tab is then reached as the root view of
 * the "门店项目" tool. The not-arrived, arrived and late counts are polled because the tab reloads
 * asynchronously. Taps are checked through a toast, a started activity with its extras, or a
 * changed count.
 */
package com.car.lanrovia.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.web.WebViewActivity;
import com.car.lanrovia.smartStore.catchCar.CatchCarRecordActivity;
import com.car.lanrovia.smartStore.storeManagement.StoreManagementPreActivity;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.smartStore.project.ShopProjectsActivity;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.lanrovia.interfaces.response.YSResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiConfig;
import app.data.DefaultHolder;
import app.login.model.LoginModel;
import server.TestKit;

/**
 * The smart-store tab: the platform's tools menu (门店项目 opens the store's projects); its booking tabs
 * (BookTabFragment: cars not yet at the store; CatchCarTabFragment: cars at the store, finished from the tab once every
 * project is priced, or settled on the web page when the customer pays).
 */
@RunWith(RobolectricTestRunner.class)
public class SmartStoreFragmentMenuTest {
    @Test
    public void projectsToolOpensShopProjects() throws Exception {
        // The tool view is taken from the session's menu, and follow expects that screen to be the
        // next one started.
        TestKit.tap(StoreSession.open("13700000010").tool("门店项目"));
        TestKit.follow(ShopProjectsActivity.class);
    }

    @Test
    public void bookedCarIsShownAndArrivedCarIsFinishedFromTheTabs() throws Exception {
        StoreSession s = StoreSession.open("13700000081");
        // The anonymous TypeToken subclass captures YSResponse<Integer> with its generic type, so
        // Gson can parse the saved order's integer id.
        Type id = new TypeToken<YSResponse<Integer>>() {}.getType();
        // Status 1 with an expectTime far in the future is a booking that has not arrived yet and
        // is not late.
        s.post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, TestKit.map("id", 0, "cid", s.cid, "status", 1, "mobile", "13911112222",
                "truename", "Lin", "expectTime", "2099-01-01 09:00", "projects", new ArrayList<>()), id);
        // Status 2 is a car at the store; its one project is priced 3000, shown below as "30.00元"
        // (3000 / 100).
        s.post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, TestKit.map("id", 0, "cid", s.cid, "status", 2, "mobile", "13933334444",
                "truename", "Gao", "projects", Collections.singletonList(TestKit.map("projectId", 1, "projectName", "Foam wash",
                        "projectPrice", 3000, "isPay", 1)), "carInfo", TestKit.map("carNumber", "沪A20002")), id);

        View tab = s.tool("门店项目").getRootView(); // the tab, as the other test of this class leaves its menu
        TextView notArrived = tab.findViewById(R.id.un_arrive_store_num), arrived = tab.findViewById(R.id.arrive_store_num);
        TestKit.waitFor(() -> "(1)".contentEquals(notArrived.getText()) && "(1)".contentEquals(arrived.getText()));
        // A not-arrived row shows mobile·name, while the arrived row uses the car number from
        // carInfo in place of the mobile.
        assertEquals("13911112222·Lin", ((TextView) tab.findViewById(R.id.un_arrive_store_user_info)).getText().toString());
        assertEquals("沪A20002·Gao", ((TextView) tab.findViewById(R.id.arrive_store_user_info)).getText().toString());
        assertEquals("30.00元", ((TextView) tab.findViewById(R.id.arrive_store_price)).getText().toString());

        TestKit.tap(tab.findViewById(R.id.arrive_store_finish)); // 完工: the order is done and leaves the tab
        TestKit.waitFor(() -> "(0)".contentEquals(arrived.getText()));
        // With no arrived order left, the row's text falls back to "暂无".
        assertEquals("暂无", ((TextView) tab.findViewById(R.id.arrive_store_user_info)).getText().toString());
    }

    @Test
    public void finishNeedsPricedProjectsAndSettlesPaidOnesOnTheWeb() throws Exception {
        StoreSession s = StoreSession.open("13700000083");
        Type id = new TypeToken<YSResponse<Integer>>() {}.getType();
        Map<String, Object> order = TestKit.map("id", 0, "cid", s.cid, "status", 2, "mobile", "13955556666", "truename", "Qin",
                "projects", Collections.singletonList(TestKit.map("projectId", 1, "projectName", "Tyre fitting", "projectPrice", 0, "isPay", 1)));
        // Storing the returned id means the second save at 448 updates this order and does not
        // create a new one.
        order.put("id", s.<Integer>post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, order, id).result);
        View tab = s.tool("门店项目").getRootView();
        TextView arrived = tab.findViewById(R.id.arrive_store_num);
        TestKit.waitFor(() -> "(1)".contentEquals(arrived.getText()));
        TestKit.tap(tab.findViewById(R.id.arrive_store_finish));
        // A project priced 0 counts as unpriced, so finishing is refused with this toast and the
        // order stays.
        assertEquals("存在未编辑价格的项目", ShadowToast.getTextOfLatestToast());

        order.put("projects", Collections.singletonList(TestKit.map("projectId", 1, "projectName", "Tyre fitting", "projectPrice", 12000,
                "isPay", 2))); // priced now, to be paid by the customer
        // The update is saved on the server, and a fresh tool lookup below brings up the reloaded
        // tab.
        s.post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, order, id);
        View again = s.tool("门店项目").getRootView();
        TextView price = again.findViewById(R.id.arrive_store_price);
        // 12000 is shown as "120.00元", again divided by 100 with two decimals.
        TestKit.waitFor(() -> "120.00元".contentEquals(price.getText()));
        TestKit.tap(again.findViewById(R.id.arrive_store_finish));
        String confirm = TestKit.waitForStart(WebViewActivity.class).getStringExtra("KEY_URL");
        // A project the customer pays for (isPay 2) sends the finish to the web confirmation page
        // for this order id.
        assertTrue(confirm, confirm.endsWith("saas/operateOrder/comfirmDetail?pageType=1&backApp=1&carOrderId=" + order.get("id")));
        assertEquals("(1)", ((TextView) again.findViewById(R.id.arrive_store_num)).getText().toString()); // not finished here
    }

    @Test
    public void lateBookingOpensTheRecordsOnlyWhileTheStoreRuns() throws Exception {
        StoreSession s = StoreSession.open("13700000084");
        // An expectTime already in the past puts this booking in the late-customer count.
        s.post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, TestKit.map("id", 0, "cid", s.cid, "status", 1, "mobile", "13977778888",
                "truename", "Fang", "expectTime", "2020-01-01 09:00", "projects", new ArrayList<>()), new TypeToken<YSResponse<Integer>>() {}.getType());
        View tab = s.tool("门店项目").getRootView();
        TextView late = tab.findViewById(R.id.late_customer_num);
        TestKit.waitFor(() -> "(1)".contentEquals(late.getText()));
        assertEquals("13977778888·Fang", ((TextView) tab.findViewById(R.id.late_customer_user_info)).getText().toString());
        TestKit.tap(tab.findViewById(R.id.late_customer_layout));
        // While the store runs, the late row opens the records directly, filtered to status 1 (not
        // arrived).
        assertEquals(1, TestKit.waitForStart(CatchCarRecordActivity.class).getIntExtra("catch_car_record_status", 0)); // not arrived

        s.server.setStoreStatus(s.cid, 2, 2, 0); // the trial has run out
        // The event makes the app reload the store status that the server now reports.
        RxBus.get().post("STORE_STATUS_CHANGE", DefaultHolder.INSTANCE);
        TestKit.waitFor(() -> !LoginModel.getInstance().isStoreExpired()); // isStoreExpired() holds while the store runs
        TestKit.tap(tab.findViewById(R.id.late_customer_layout));
        // Once the store status has changed, the same tap opens the store-management entry for the
        // 接车记录 menu and not the records.
        assertEquals("接车记录", TestKit.waitForStart(StoreManagementPreActivity.class).getStringExtra("STORE_MENU"));
    }
}

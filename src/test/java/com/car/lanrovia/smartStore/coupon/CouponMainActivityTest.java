/*
 * Exercises the coupon issuing screens through five cases that share two helpers. detail opens the
 * main coupon list, checks the first row's discount label and follows that row to the coupon
 * detail; firstSent returns the first row of the detail's sent list. Each case first builds its
 * own store through API posts (bookings that create customers, coupons, pushes) and then drives
 * the screens. The cases cover the recipient row, a reminder-sent row opening the push reach
 * screen, the used tab linking to the order's web page, paging past ten sent rows with the network
 * briefly off, and the detail request's error callback.
 */
package com.car.lanrovia.smartStore.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.smartStore.beans.ConsumerListResponse;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talmedex.base.extend.NetExtentKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiConfig;
import kotlin.Unit;
import server.TestKit;

/** 优惠券发放: the store's coupon is listed; its detail lists the customer it was sent to, a reminder's row opens 推送触达 and a used one its order's page. */
@RunWith(RobolectricTestRunner.class)
public class CouponMainActivityTest {
    @Test
    public void couponIsListedAndItsDetailShowsWhoGotIt() throws Exception {
        StoreSession s = StoreSession.open("13700000011");
        // The booking makes the customer the coupon is later sent to, and the customer list's
        // entry 0 is that customer.
        TestKit.booking(s.token, s.cid, 1, "13955556666", "Wu", "2099-01-01 10:00", new ArrayList<>());
        int coupon = s.<Integer>post(ApiConfig.SaasUrls.CREATE_COUPON, TestKit.map("type", 1, "discount", 7, "beginTime", "2026-01-01",
                "endTime", "2099-01-01", "projects", new ArrayList<>()), new TypeToken<YSResponse<Integer>>() {}.getType()).result;
        int customer = s.<ConsumerListResponse>post(ApiConfig.SaasUrls.CUSTOMER_LIST, TestKit.map("cid", s.cid),
                new TypeToken<YSResponse<ConsumerListResponse>>() {}.getType()).result.getCustomerList().get(0).getCustomerId();
        s.post(ApiConfig.SaasUrls.SEND_COUPON, TestKit.map("coupons", Arrays.asList(coupon), "customers", Arrays.asList(customer)),
                new TypeToken<YSResponse<String>>() {}.getType());

        // Discount 7 is shown on the list as 7折.
        android.view.View sent = firstSent("7折");
        assertTrue(((TextView) sent.findViewById(R.id.tv_user_name)).getText().toString().contains("Wu"));
    }

    @Test
    public void reminderCouponOpensPushReach() throws Exception {
        StoreSession s = StoreSession.open("13700000074");
        int category = s.server.publish("project_category", TestKit.json("name", "Care"));
        int oil = ((Number) s.<Map<String, Object>>post(ApiConfig.SaasUrls.SAVE_PROJECT, TestKit.map("name", "Oil", "categoryId", category,
                "price", 9900), new TypeToken<YSResponse<Map<String, Object>>>() {}.getType()).result.get("id")).intValue();
        int coupon = s.<Integer>post(ApiConfig.SaasUrls.CREATE_COUPON, TestKit.map("type", 1, "discount", 8, "beginTime", "2026-01-01",
                "endTime", "2099-01-01", "projects", new ArrayList<>()), new TypeToken<YSResponse<Integer>>() {}.getType()).result;
        // Saves an enabled push that gives this coupon when the oil project is done; the later
        // sent row's title shows it is the maintenance reminder kind.
        s.post(ApiConfig.Url.PUSH_SAVE, TestKit.map("pushType", 1001, "triggerProjectIds", Arrays.asList(oil), "giveCouponIds", Arrays.asList(coupon),
                "triggerTimeRange", 0, "enable", 1, "content", "Time for a check"), new TypeToken<YSResponse<Object>>() {}.getType());
        // done: the maintenance reminder falls due at once
        TestKit.booking(s.token, s.cid, 5, "13955557777", "Qian", "2026-01-01 10:00", Arrays.asList(TestKit.map("id", oil, "name", "Oil")));

        android.view.View sent = firstSent("8折");
        assertEquals("智能提醒_保养提醒", ((TextView) sent.findViewById(R.id.tv_title)).getText().toString());
        // Tapping a row sent by a reminder starts the push reach screen.
        TestKit.tap(sent);
        TestKit.waitForStart(com.car.lanrovia.smartStore.pushArrive.PushArriveActivity.class);
    }

    @Test
    public void usedCouponOpensItsOrder() throws Exception {
        StoreSession s = StoreSession.open("13700000075");
        // The booking's returned id is the order number later folded into the order serial.
        int order = TestKit.booking(s.token, s.cid, 2, "13955558888", "Zhao", "2026-01-01 10:00", new ArrayList<>());
        // Type 2 carries no discount and is shown as 免费.
        int coupon = s.<Integer>post(ApiConfig.SaasUrls.CREATE_COUPON, TestKit.map("type", 2, "beginTime", "2026-01-01",
                "endTime", "2099-01-01", "projects", new ArrayList<>()), new TypeToken<YSResponse<Integer>>() {}.getType()).result;
        s.server.payWithCoupon(order, coupon); // paid at the counter (billing: a test's own switch)

        CouponDetailActivity detail = detail("免费");
        // Opens the usage tab so its list holds the paid order.
        TestKit.tap(detail.findViewById(R.id.tv_use_coupon_situation));
        android.view.View used = TestKit.row(detail.findViewById(R.id.rvUseCouponStatus), 0);
        // The row title puts the label 订单编号： before the serial; stripping it leaves the serial
        // passed to the web page.
        String orderSn = ((TextView) used.findViewById(R.id.tv_title)).getText().toString().replace("订单编号：", "");
        TestKit.tap(used.findViewById(R.id.tv_check_from));
        assertTrue(TestKit.waitForStart(com.car.lanrovia.module.web.WebViewActivity.class).getStringExtra("KEY_URL")
                .endsWith("saas/operateOrder/detail?backApp=1&orderSn=" + orderSn));
        // The serial is the store id followed by the order id padded to six digits; for example,
        // store 12 and order 5 give 12000005.
        assertEquals(String.format("%d%06d", s.cid, order), orderSn);
    }

    @Test
    public void laterPageTakesTheNetworkNoticeOffTheList() throws Exception {
        StoreSession s = StoreSession.open("13700000076");
        TestKit.booking(s.token, s.cid, 1, "13955559999", "Sun", "2099-01-01 10:00", new ArrayList<>());
        int coupon = s.<Integer>post(ApiConfig.SaasUrls.CREATE_COUPON, TestKit.map("type", 1, "discount", 6, "beginTime", "2026-01-01",
                "endTime", "2099-01-01", "projects", new ArrayList<>()), new TypeToken<YSResponse<Integer>>() {}.getType()).result;
        int customer = s.<ConsumerListResponse>post(ApiConfig.SaasUrls.CUSTOMER_LIST, TestKit.map("cid", s.cid),
                new TypeToken<YSResponse<ConsumerListResponse>>() {}.getType()).result.getCustomerList().get(0).getCustomerId();
        for (int i = 0; i < 11; i++) { // sent 11 times: a page of 10 and one more
            s.post(ApiConfig.SaasUrls.SEND_COUPON, TestKit.map("coupons", Arrays.asList(coupon), "customers", Arrays.asList(customer)),
                    new TypeToken<YSResponse<String>>() {}.getType());
        }
        CouponDetailActivity detail = detail("6折");
        RecyclerView list = detail.findViewById(R.id.rv_send_coupon_status);
        // Waiting for row 9 makes sure the first page of ten is on screen before pulling for more.
        TestKit.row(list, 9);
        // The active network is saved so it can be put back right after the gesture.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null); // offline as the next page is asked for
        TwinklingRefreshLayout refresh = detail.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // A press low on the layout and a release 700 pixels higher make the drag that asks the
        // refresh layout for its next page.
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(network).setActiveNetworkInfo(online);
        TestKit.waitFor(() -> list.getAdapter().getItemCount() == 12); // 11 rows and the no-more footer
        // The empty background must stay hidden once the rows are back.
        assertEquals(View.GONE, detail.findViewById(R.id.empty_background).getVisibility());
    }

    @Test
    public void couponDetailRequestReportsTheServersRefusal() throws Exception {
        StoreSession.open("13700000077");
        // A one-element array lets the lambda pass its result out to the test thread.
        String[] refused = new String[1];
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        // runBlocking hands the request its continuation so the suspend function can be called
        // from Java; the last lambda records the code and the exception's message.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (blocking, cont) ->
                CouponDetailRequestKt.CouponDetailRequest(ApiConfig.SaasUrls.GET_COUPON_DETAIL, null, TestKit.map("id", 404),
                        null, true, ApiConfig.XXTEA_KEY, NetExtentKt.getHeaderMap(new HashMap<>()), null, scope,
                        (code, e) -> { refused[0] = code + " " + e.getMessage(); return Unit.INSTANCE; }, cont));
        TestKit.waitFor(() -> refused[0] != null); // a coupon no longer there
        // Id 404 names no coupon, and the server answers with code 1 and the not-found message.
        assertEquals("1 优惠券不存在", refused[0]);
    }

    /** 优惠券发放's first coupon (its discount shown) opened: the first row of whom it went to. */
    private static android.view.View firstSent(String discount) {
        return TestKit.row(detail(discount).findViewById(R.id.rv_send_coupon_status), 0);
    }

    /** 优惠券发放's first coupon, its discount shown, opened. */
    private static CouponDetailActivity detail(String discount) {
        CouponMainActivity main = Robolectric.buildActivity(CouponMainActivity.class).setup().get();
        android.view.View row = TestKit.row(main.findViewById(R.id.rv_all_coupon), 0);
        // Checking the discount label first makes sure the row tapped is the coupon this case
        // created.
        assertEquals(discount, ((TextView) row.findViewById(R.id.tv_discount_num)).getText().toString());
        TestKit.tap(row);
        return TestKit.follow(CouponDetailActivity.class);
    }
}

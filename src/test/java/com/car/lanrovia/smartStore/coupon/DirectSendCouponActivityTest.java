/*
 * Sends a coupon to one customer through the direct-send screen. A booking creates the customer
 * and a coupon is made; both are read back from the API, and the screen is opened with that
 * customer as its extra. The coupon picker it starts is not run: its launch is checked by class,
 * and the result it would give is handed straight back with the store's coupon list. After
 * sending, the screen must finish. The customer's coupon list read from the API must then hold
 * just the coupon with discount 8.
 */
package com.car.lanrovia.smartStore.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.smartStore.beans.ConsumerListResponse;
import com.car.lanrovia.smartStore.beans.CouponInfoBean;
import com.car.lanrovia.smartStore.beans.Customer;
import com.car.lanrovia.smartStore.beans.PageDataBean;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiConfig;
import server.TestKit;

/** 直接派发 (customer detail's send button): the picked coupon is sent to the customer and is then among their coupons. */
@RunWith(RobolectricTestRunner.class)
public class DirectSendCouponActivityTest {
    @Test
    public void pickedCouponReachesTheCustomer() throws Exception {
        StoreSession s = StoreSession.open("13700000005");
        s.post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, TestKit.map("id", 0, "cid", s.cid, "status", 1,
                "mobile", "13933334444", "truename", "Sun", "expectTime", "2099-01-01 10:00", "projects", new ArrayList<>()),
                new TypeToken<YSResponse<Integer>>() {}.getType());
        s.post(ApiConfig.SaasUrls.CREATE_COUPON, TestKit.map("type", 1, "discount", 8, "beginTime", "2026-01-01",
                "endTime", "2099-01-01", "projects", new ArrayList<>()), new TypeToken<YSResponse<Integer>>() {}.getType());
        // The store's only customer comes from the booking above, so entry 0 is the one to send
        // to.
        Customer customer = s.<ConsumerListResponse>post(ApiConfig.SaasUrls.CUSTOMER_LIST, TestKit.map("cid", s.cid),
                new TypeToken<YSResponse<ConsumerListResponse>>() {}.getType()).result.getCustomerList().get(0);
        ArrayList<CouponInfoBean> coupons = s.<ArrayList<CouponInfoBean>>post(ApiConfig.SaasUrls.GET_STORE_COUPON_LIST,
                TestKit.map("cid", s.cid), new TypeToken<YSResponse<ArrayList<CouponInfoBean>>>() {}.getType()).result;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectSendCouponActivity.class)
                .putExtra("selected_customer", customer);
        DirectSendCouponActivity screen = Robolectric.buildActivity(DirectSendCouponActivity.class, intent).setup().get();
        TestKit.tap(screen.findViewById(R.id.layout_add_coupon));
        // getNextStartedActivityForResult pops the picker's launch so its intent can be answered.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SelectSendCouponActivity.class.getName(), picker.getComponent().getClassName());
        // Answers the launch with RESULT_OK and every store coupon under SELECT_COUPON, as the
        // picker would.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SELECT_COUPON", coupons));
        TestKit.tap(screen.findViewById(R.id.tv_to_send_coupon));
        // The send runs in the background, so the screen is polled until it finishes.
        TestKit.waitFor(screen::isFinishing);

        // Status 1 asks for the customer's coupons in that state; one page of 10 is enough for the
        // single coupon sent.
        PageDataBean<ArrayList<CouponInfoBean>> mine = s.<PageDataBean<ArrayList<CouponInfoBean>>>post(ApiConfig.SaasUrls.GET_MINE_COUPON_LIST,
                TestKit.map("status", 1, "customerId", customer.getCustomerId(), "pageCurrent", 1, "pageSize", 10),
                new TypeToken<YSResponse<PageDataBean<ArrayList<CouponInfoBean>>>>() {}.getType()).result;
        assertEquals(1, mine.getList().size());
        assertEquals(8, mine.getList().get(0).getDiscount());
    }
}

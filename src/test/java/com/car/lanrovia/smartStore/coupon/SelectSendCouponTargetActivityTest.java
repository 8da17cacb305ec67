/*
 * Tests the customer picker used for direct sending. The first case starts it from the direct-send
 * screen's target button, ticks the one booked customer and confirms, expecting that customer back
 * under SELECT_TARGET with RESULT_OK. The second opens the picker on a store of 21 customers and
 * pulls up once to load the rest. It then searches a name held by one customer and expects the
 * list to shrink to that row plus the footer.
 */
package com.car.lanrovia.smartStore.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.smartStore.beans.Customer;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.api.ApiConfig;
import server.TestKit;

/** 添加派发对象 (DirectSendCoupon's target button): the store customer ticked goes back to the sender. */
@RunWith(RobolectricTestRunner.class)
public class SelectSendCouponTargetActivityTest {
    @Test
    public void tickedCustomerIsHandedBack() throws Exception {
        StoreSession s = StoreSession.open("13700000027");
        // A booking with a mobile and a name is what puts a customer on the store.
        s.post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, TestKit.map("id", 0, "cid", s.cid, "status", 1,
                "mobile", "13912120000", "truename", "Ma", "expectTime", "2099-01-01 10:00", "projects", new ArrayList<>()),
                new TypeToken<YSResponse<Integer>>() {}.getType());
        // The sender is opened with no customer extra; only its target button is used.
        DirectSendCouponActivity sender = Robolectric.buildActivity(DirectSendCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DirectSendCouponActivity.class)).setup().get();
        TestKit.tap(sender.findViewById(R.id.layout_add_send_target));
        Intent open = shadowOf(sender).getNextStartedActivityForResult().intent;
        SelectSendCouponTargetActivity picker = Robolectric.buildActivity(SelectSendCouponTargetActivity.class, open).setup().get();

        View row = TestKit.row(picker.findViewById(R.id.recyclerview_send_target_list), 0);
        // endsWith lets the phone field show other text ahead of the number.
        assertTrue(((TextView) row.findViewById(R.id.phone)).getText().toString().endsWith("13912120000"));
        // The tick is the status icon on the row, not the row itself.
        TestKit.tap(row.findViewById(R.id.iv_select_status));
        TestKit.tap(picker.findViewById(R.id.tv_select_target_confirm));

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<Customer> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SELECT_TARGET");
        assertEquals(1, picked.size());
        assertEquals("Ma", picked.get(0).getTruename());
    }

    @Test
    public void searchAfterLoadingMoreShowsOnlyTheMatch() throws Exception {
        StoreSession s = StoreSession.open("13700000028");
        for (int i = 0; i < 21; i++) {
            // i runs from 0 to 20, so the mobiles end in 10 through 30 and all differ; only i 0 is
            // named Zed, the rest Ma.
            s.post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, TestKit.map("id", 0, "cid", s.cid, "status", 1,
                    "mobile", "139121200" + (10 + i), "truename", i == 0 ? "Zed" : "Ma", "expectTime", "2099-01-01 10:00",
                    "projects", new ArrayList<>()), new TypeToken<YSResponse<Integer>>() {}.getType());
        }
        SelectSendCouponTargetActivity picker = Robolectric.buildActivity(SelectSendCouponTargetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectSendCouponTargetActivity.class)).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerview_send_target_list);
        // Reaching row 19 means at least 20 rows are loaded before the pull for more.
        TestKit.row(list, 19);
        TwinklingRefreshLayout refresh = picker.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // Pressing at y 800 and releasing at y 100 drags upward, which the refresh layout takes as
        // a request for the next page.
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        TestKit.waitFor(() -> list.getAdapter().getItemCount() == 22); // 21 rows and the no-more footer

        ((EditText) picker.findViewById(R.id.editTextSearch)).setText("Zed");
        // Searching after the second page has loaded checks that the earlier rows do not linger in
        // the results.
        TestKit.tap(picker.findViewById(R.id.iv_search));
        // Two items are the single Zed row plus the footer; its mobile ends in 10, from i 0.
        TestKit.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(((TextView) TestKit.row(list, 0).findViewById(R.id.phone)).getText().toString().endsWith("13912120010"));
    }
}

/*
 * Checks the coupon picker on its own. Two coupons are made, the direct-send screen starts the
 * picker, and that launch intent is used to build the picker directly. Tapping the second row
 * selects the older coupon and the selected counter reads one. Confirming must then set RESULT_OK
 * with just that coupon under SELECT_COUPON.
 */
package com.car.lanrovia.smartStore.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.smartStore.beans.CouponInfoBean;
import com.car.lanrovia.smartStore.beans.Customer;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiConfig;
import server.TestKit;

/** 选择优惠券 (DirectSendCoupon's add button): of the store's coupons, the one tapped goes back to the sender. */
@RunWith(RobolectricTestRunner.class)
public class SelectSendCouponActivityTest {
    @Test
    public void tappedCouponIsHandedBack() throws Exception {
        StoreSession s = StoreSession.open("13700000014");
        // Discount 6 is created first and 9 second, so with newest first the 6 sits in row 1.
        for (int discount : new int[] {6, 9}) {
            s.post(ApiConfig.SaasUrls.CREATE_COUPON, TestKit.map("type", 1, "discount", discount, "beginTime", "2026-01-01",
                    "endTime", "2099-01-01", "projects", new ArrayList<>()), new TypeToken<YSResponse<Integer>>() {}.getType());
        }
        Intent send = new Intent(RuntimeEnvironment.getApplication(), DirectSendCouponActivity.class)
                .putExtra("selected_customer", new Customer());
        DirectSendCouponActivity sender = Robolectric.buildActivity(DirectSendCouponActivity.class, send).setup().get();
        TestKit.tap(sender.findViewById(R.id.layout_add_coupon));
        Intent open = shadowOf(sender).getNextStartedActivityForResult().intent;
        // Robolectric records the launch without running it, so the picker is built from the
        // recorded intent.
        SelectSendCouponActivity picker = Robolectric.buildActivity(SelectSendCouponActivity.class, open).setup().get();

        android.view.View second = TestKit.row(picker.findViewById(R.id.recyclerviewCouponList), 1);
        assertEquals("6折", ((TextView) second.findViewById(R.id.tv_discount_num)).getText().toString()); // newest first
        TestKit.tap(second);
        // The counter reads one right after the tap, with no wait in between.
        assertEquals("已选优惠券(1)", ((TextView) picker.findViewById(R.id.tvSelectCouponList)).getText().toString());
        TestKit.tap(picker.findViewById(R.id.tvSelectCouponConfirm));

        // The result is read from the picker's shadow, since no caller is running to receive it.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<CouponInfoBean> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SELECT_COUPON");
        assertEquals(1, picked.size());
        assertEquals(6, picked.get(0).getDiscount());
    }
}

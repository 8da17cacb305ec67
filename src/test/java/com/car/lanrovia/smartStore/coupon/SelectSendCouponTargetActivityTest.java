package com.car.lanrovia.smartStore.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

import app.api.ApiConfig;
import server.TestKit;

/** 添加派发对象 (DirectSendCoupon's target button): the store customer ticked goes back to the sender. */
@RunWith(RobolectricTestRunner.class)
public class SelectSendCouponTargetActivityTest {
    @Test
    public void tickedCustomerIsHandedBack() throws Exception {
        StoreSession s = StoreSession.open("13700000027");
        s.post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, TestKit.map("id", 0, "cid", s.cid, "status", 1,
                "mobile", "13912120000", "truename", "Ma", "expectTime", "2099-01-01 10:00", "projects", new ArrayList<>()),
                new TypeToken<YSResponse<Integer>>() {}.getType());
        DirectSendCouponActivity sender = Robolectric.buildActivity(DirectSendCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DirectSendCouponActivity.class)).setup().get();
        TestKit.tap(sender.findViewById(R.id.layout_add_send_target));
        Intent open = shadowOf(sender).getNextStartedActivityForResult().intent;
        SelectSendCouponTargetActivity picker = Robolectric.buildActivity(SelectSendCouponTargetActivity.class, open).setup().get();

        View row = TestKit.row(picker.findViewById(R.id.recyclerview_send_target_list), 0);
        assertTrue(((TextView) row.findViewById(R.id.phone)).getText().toString().endsWith("13912120000"));
        TestKit.tap(row.findViewById(R.id.iv_select_status));
        TestKit.tap(picker.findViewById(R.id.tv_select_target_confirm));

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<Customer> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SELECT_TARGET");
        assertEquals(1, picked.size());
        assertEquals("Ma", picked.get(0).getTruename());
    }
}

/*
 * Saves a booking with a plate and no projects, opens the customer list, waits until the
 * not-arrived tab counts one and checks the tab's first row for the tags 绑定车辆 and 预约客户. A search
 * by name then lists the customer with her plate and mobile joined and her 未到店 type. Tapping that
 * row must start StoreConsumerDetailActivity with the Customer under key_consumer.
 */
package com.car.lanrovia.smartStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.beans.Customer;
import com.car.lanrovia.smartStore.storeConsumer.StoreConsumerActivity;
import com.car.lanrovia.smartStore.storeConsumer.StoreConsumerDetailActivity;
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

/** 门店客户: a booked customer counts as not arrived with her tags, is found by name and opens the customer detail. */
@RunWith(RobolectricTestRunner.class)
public class StoreConsumerActivityTest {
    @Test
    public void bookedCustomerIsFoundAndOpensDetail() throws Exception {
        StoreSession s = StoreSession.open("13700000003");
        s.post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, TestKit.map("id", 0, "cid", s.cid, "status", 1,
                "mobile", "13922223333", "truename", "Qian", "sex", 1, "expectTime", "2099-01-01 10:00",
                "projects", new ArrayList<>(), "carInfo", TestKit.map("carNumber", "粤A11111")),
                new TypeToken<YSResponse<Integer>>() {}.getType());

        StoreConsumerActivity list = Robolectric.buildActivity(StoreConsumerActivity.class).setup().get();
        TextView notArrived = list.findViewById(R.id.tab_left_count);
        // The count is waited for because the list loads from the server after setup; 1 means the
        // single booking made above.
        TestKit.waitFor(() -> "1".contentEquals(notArrived.getText()));
        android.view.View tab = TestKit.row(list.findViewById(R.id.recycler_view), 0); // the not-arrived tab, with her tags
        assertNotNull(TestKit.findText(tab, "绑定车辆"));
        assertNotNull(TestKit.findText(tab, "预约客户"));
        ((TextView) list.findViewById(R.id.editText_search)).setText("Qian");
        TestKit.tap(list.findViewById(R.id.iv_search));
        // Search results appear in recyclerView, which is a different list from the tab's
        // recycler_view read above.
        android.view.View row = TestKit.row(list.findViewById(R.id.recyclerView), 0);
        // The row joins the plate and the mobile with ・, so this one check covers both the carInfo
        // and the mobile that were saved.
        assertEquals("粤A11111・13922223333", ((TextView) row.findViewById(R.id.phone)).getText().toString());
        assertEquals("未到店", ((TextView) row.findViewById(R.id.consumer_type)).getText().toString());

        TestKit.tap(row);
        // The started intent is read from the application shadow, because the row's tap starts the
        // detail without asking for a result.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StoreConsumerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Qian", ((Customer) detail.getParcelableExtra("key_consumer")).getTruename());
    }
}

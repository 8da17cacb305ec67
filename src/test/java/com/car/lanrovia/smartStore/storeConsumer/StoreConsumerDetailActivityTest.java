/*
 * Exercises the customer detail screen, reached through a name search on the customer list. One
 * test saves a booking with a car through the session and checks the three tab counts. The other
 * creates a booking through TestKit and follows its row on the trail tab to the booking's detail
 * screen, whose PROJECT_ID extra must equal the booking id. Both go through open, which searches
 * by name and taps the first row, so the searched customer must lead the result list.
 */
package com.car.lanrovia.smartStore.storeConsumer;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.NewProjectDetailActivity;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.smartStore.storeConsumer.fragment.UserTrailTabFragment;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiConfig;
import server.TestKit;

/** 客户详情 (a row of 门店客户): the customer's car, booking and coupons are counted on the tabs; the trail tab lists the booking, which opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class StoreConsumerDetailActivityTest {
    @Test
    public void detailCountsCarOrderAndCoupons() throws Exception {
        StoreSession s = StoreSession.open("13700000013");
        // The booking carries one car and an empty project list, and no coupon is issued, which is
        // why the tabs below expect car 1, order 1 and coupon 0.
        s.post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, TestKit.map("id", 0, "cid", s.cid, "status", 1,
                "mobile", "13966667777", "truename", "Zheng", "sex", 2, "expectTime", "2099-01-01 10:00",
                "projects", new ArrayList<>(), "carInfo", TestKit.map("carNumber", "苏E33333")),
                new TypeToken<YSResponse<Integer>>() {}.getType());

        StoreConsumerDetailActivity detail = open("Zheng");
        // Sex 2 was posted and 女士 follows the name, so the title joins the name with the form of
        // address for that sex value.
        assertEquals("Zheng女士", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        TextView cars = detail.findViewById(R.id.tab_left_count), orders = detail.findViewById(R.id.tab_center_count),
                coupons = detail.findViewById(R.id.tab_mine_coupon_count);
        // Each count is waited for separately because the tabs fill from their own responses after
        // the screen opens.
        TestKit.waitFor(() -> "车辆(1)".contentEquals(cars.getText()));
        TestKit.waitFor(() -> "订单(1)".contentEquals(orders.getText()));
        TestKit.waitFor(() -> "优惠券(0)".contentEquals(coupons.getText()));
    }

    @Test
    public void trailOpensBooking() throws Exception {
        StoreSession s = StoreSession.open("13700000014");
        int booking = TestKit.booking(s.token, s.cid, 1, "13966668888", "Qian", "2099-01-02 09:00", new ArrayList<>());
        StoreConsumerDetailActivity detail = open("Qian");
        TestKit.tap(detail.findViewById(R.id.tab_right));
        // A one-slot array lets the lambda keep the fragment it finds, since a lambda cannot
        // assign a local variable.
        UserTrailTabFragment[] trail = new UserTrailTabFragment[1];
        TestKit.waitFor(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                // The fragment must also have a view, because the row lookup below reads the
                // recycler view inside it.
                if (f instanceof UserTrailTabFragment && f.getView() != null) trail[0] = (UserTrailTabFragment) f;
            }
            return trail[0] != null;
        });
        View row = TestKit.row(trail[0].getView().findViewById(R.id.recyclerView), 0);
        assertEquals("预约到店", ((TextView) row.findViewById(R.id.action)).getText().toString());
        TestKit.tap(row);
        // The booking id returned by TestKit must come through the row tap as the detail screen's
        // PROJECT_ID extra, with 0 as the default if it is absent.
        assertEquals(booking, TestKit.waitForStart(NewProjectDetailActivity.class).getIntExtra("PROJECT_ID", 0));
    }

    /** The customer of that name, searched on 门店客户 and opened from its row. */
    private static StoreConsumerDetailActivity open(String name) {
        // The search text is set before tapping search so that row 0 is the matching customer;
        // tapping the row starts the detail screen that follow returns.
        StoreConsumerActivity list = Robolectric.buildActivity(StoreConsumerActivity.class).setup().get();
        ((TextView) list.findViewById(R.id.editText_search)).setText(name);
        TestKit.tap(list.findViewById(R.id.iv_search));
        TestKit.tap(TestKit.row(list.findViewById(R.id.recyclerView), 0));
        return TestKit.follow(StoreConsumerDetailActivity.class);
    }
}

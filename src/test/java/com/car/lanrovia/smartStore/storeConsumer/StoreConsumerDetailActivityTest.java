package com.car.lanrovia.smartStore.storeConsumer;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiConfig;
import server.TestKit;

/** 客户详情 (a row of 门店客户): the customer's car, booking and coupons are counted on the tabs. */
@RunWith(RobolectricTestRunner.class)
public class StoreConsumerDetailActivityTest {
    @Test
    public void detailCountsCarOrderAndCoupons() throws Exception {
        StoreSession s = StoreSession.open("13700000013");
        s.post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, TestKit.map("id", 0, "cid", s.cid, "status", 1,
                "mobile", "13966667777", "truename", "Zheng", "sex", 2, "expectTime", "2099-01-01 10:00",
                "projects", new ArrayList<>(), "carInfo", TestKit.map("carNumber", "苏E33333")),
                new TypeToken<YSResponse<Integer>>() {}.getType());

        StoreConsumerActivity list = Robolectric.buildActivity(StoreConsumerActivity.class).setup().get();
        ((TextView) list.findViewById(R.id.editText_search)).setText("Zheng");
        TestKit.tap(list.findViewById(R.id.iv_search));
        TestKit.tap(TestKit.row(list.findViewById(R.id.recyclerView), 0));
        StoreConsumerDetailActivity detail = TestKit.follow(StoreConsumerDetailActivity.class);
        assertEquals("Zheng女士", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        TextView cars = detail.findViewById(R.id.tab_left_count), orders = detail.findViewById(R.id.tab_center_count),
                coupons = detail.findViewById(R.id.tab_mine_coupon_count);
        TestKit.waitFor(() -> "车辆(1)".contentEquals(cars.getText()));
        TestKit.waitFor(() -> "订单(1)".contentEquals(orders.getText()));
        TestKit.waitFor(() -> "优惠券(0)".contentEquals(coupons.getText()));
    }
}

/*
 * Posts one booking for today through the API, opens the reception record screen and checks the
 * two arrival counters on its tabs.
 */
package com.car.lanrovia.smartStore.catchCar;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.utils.DateUtils2;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiConfig;
import server.TestKit;

/** 接车记录 (smart-store menu): today's booking is counted as not arrived and listed. */
@RunWith(RobolectricTestRunner.class)
public class CatchCarRecordActivityTest {
    @Test
    public void todaysBookingIsListedAsNotArrived() throws Exception {
        StoreSession s = StoreSession.open("13700000009");
        // The expected time is built from the current date, so the booking falls on today whenever
        // the test runs; status 1 with no projects is the booking the screen must count as not
        // arrived.
        s.post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, TestKit.map("id", 0, "cid", s.cid, "status", 1,
                "mobile", "13944445555", "truename", "Zhou", "expectTime", DateUtils2.getCurrentDate() + " 18:00",
                "projects", new ArrayList<>(), "carInfo", TestKit.map("carNumber", "浙A22222")),
                new TypeToken<YSResponse<Integer>>() {}.getType());

        CatchCarRecordActivity records = Robolectric.buildActivity(CatchCarRecordActivity.class).setup().get();
        TextView notArrived = records.findViewById(R.id.rbNotArriveStatus);
        // The counters fill in after the list loads, so the not-arrived tab is polled until it
        // reads one, and the arrived tab must then read zero.
        TestKit.waitFor(() -> "未到店(1)".contentEquals(notArrived.getText()));
        assertEquals("已到店(0)", ((TextView) records.findViewById(R.id.rbWasArriveStatus)).getText().toString());
    }
}

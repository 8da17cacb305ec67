package com.car.lanrovia.smartStore;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiConfig;
import server.TestKit;

/** 预约详情: a booking not yet arrived is cancelled after the confirm and then shows as cancelled. */
@RunWith(RobolectricTestRunner.class)
public class NewProjectDetailActivityTest {
    @Test
    public void cancelledBookingShowsCancelled() throws Exception {
        StoreSession s = StoreSession.open("13700000021");
        int id = s.<Integer>post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, TestKit.map("id", 0, "cid", s.cid, "status", 1,
                "mobile", "13988889999", "truename", "Chen", "expectTime", "2099-04-05 14:00", "projects", new ArrayList<>()),
                new TypeToken<YSResponse<Integer>>() {}.getType()).result;
        ActivityJumper.openProjectDetail(id);
        NewProjectDetailActivity detail = TestKit.follow(NewProjectDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_status);
        TestKit.waitFor(() -> "取消预约".contentEquals(((TextView) detail.findViewById(R.id.tv_left)).getText()));

        TestKit.tap(detail.findViewById(R.id.tv_left));
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // 确定
        TestKit.waitFor(() -> "已取消".contentEquals(status.getText()));
    }
}

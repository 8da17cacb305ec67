/*
 * Seeds a category and a launched project through the session, then opens the project list and
 * follows its first row to the detail screen, where the name and formatted price are checked.
 * Deleting goes through the confirm dialog's right button. Afterwards the project list must report
 * a total of zero, showing that the deletion reached the server and not only the screen.
 */
package com.car.lanrovia.smartStore.project;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiConfig;
import server.TestKit;

/** 项目详情 (a row of 门店项目): the project is shown with its price and, deleted after the confirm, is gone from the store. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailActivityTest {
    @Test
    public void projectIsShownAndDeleted() throws Exception {
        StoreSession s = StoreSession.open("13700000022");
        JsonObject category = new JsonObject();
        category.addProperty("name", "Wash");
        // The id returned by publish is the categoryId the project is filed under.
        int wash = s.server.publish("project_category", category);
        s.post(ApiConfig.SaasUrls.SAVE_PROJECT, TestKit.map("cid", s.cid, "name", "Foam wash", "price", 4550, "categoryId", wash,
                "launched", 1, "detail", "Hand dried"), new TypeToken<YSResponse<Object>>() {}.getType());

        ShopProjectsActivity list = Robolectric.buildActivity(ShopProjectsActivity.class).setup().get();
        TestKit.tap(TestKit.row(list.findViewById(R.id.recyclerView), 0));
        ProjectDetailActivity detail = TestKit.follow(ProjectDetailActivity.class);
        TextView price = detail.findViewById(R.id.tvPrice);
        // The price text is filled only once the detail request returns, so waiting on it avoids
        // reading the empty field.
        TestKit.waitFor(() -> price.getText().length() > 0);
        assertEquals("Foam wash", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // 4550 was posted and ¥45.5 is expected, so the price is kept in hundredths and shown
        // without a trailing zero.
        assertEquals("¥45.5", price.getText().toString());

        TestKit.tap(detail.findViewById(R.id.tv_delete));
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // 确定
        // The list request below is made only after the detail screen has closed from the delete.
        TestKit.waitFor(detail::isFinishing);
        Map<String, Object> left = s.<Map<String, Object>>post(ApiConfig.SaasUrls.GET_PROJECT_LIST, TestKit.map("cid", s.cid),
                new TypeToken<YSResponse<Map<String, Object>>>() {}.getType()).result;
        assertEquals(0, ((Number) left.get("total")).intValue());
    }
}

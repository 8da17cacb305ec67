/*
 * Drives the auto-push flow end to end. An article is published on the session's server with a
 * push quota of one, and its detail screen is opened by id; from there the test reaches the push
 * editor. The time is set through the wheel picker dialog. The editor's confirm button is tapped
 * once it is enabled, and the test checks that the release screen is started. Finally the push
 * history is read straight from the API to show the push was stored.
 */
package com.car.lanrovia.smartStore.articleRelease;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.smartStore.beans.HistoryPushBean;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiConfig;
import server.TestKit;

/** 文章发布: an article's auto-push, timed on the picker, is created within the bought count and listed in the push history. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrEditAutoPushActivityTest {
    @Test
    public void timedPushIsCreatedAndListed() throws Exception {
        StoreSession s = StoreSession.open("13700000007");
        // One bought push is enough room for the single push this test creates.
        s.server.setPushQuota(s.cid, 1); // a bought count (a test's own switch)
        JsonObject article = new JsonObject();
        article.addProperty("title", "Brake check");
        article.addProperty("categoryName", "Safety");
        article.addProperty("content", "<p>Pads wear out.</p>");
        int id = s.server.publish("article", article);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("key_id", id);
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, open).setup().get();
        android.widget.TextView text = detail.findViewById(R.id.html_text);
        // The detail fills its body in after opening, so the create button is tapped only once the
        // article's HTML text has appeared.
        TestKit.waitFor(() -> text.getText().toString().contains("Pads wear out."));
        TestKit.tap(detail.findViewById(R.id.create_auto_push));
        CreateOrEditAutoPushActivity push = TestKit.follow(CreateOrEditAutoPushActivity.class);

        TestKit.tap(push.findViewById(R.id.time_container));
        Dialog picker = ShadowDialog.getLatestDialog();
        TestKit.tap(picker.findViewById(R.id.wheel_picker_ok_btn));
        // The confirm button is polled until it is enabled, after the picker's OK has filled in
        // the time.
        TestKit.waitFor(() -> push.findViewById(R.id.sure).isEnabled());
        TestKit.tap(push.findViewById(R.id.sure));
        TestKit.waitFor(() -> shadowOf(push).peekNextStartedActivity() != null);
        assertEquals(ArticleReleaseActivity.class.getName(), shadowOf(push).getNextStartedActivity().getComponent().getClassName());

        // Page 1 with 20 rows is read back; only one push was made, so entry 0 must be it.
        HistoryPushBean pushed = s.<HistoryPushBean>post(ApiConfig.SaasUrls.LIST_PUSH_HISTORY,
                TestKit.map("cid", s.cid, "pageCurrent", 1, "pageSize", 20), new TypeToken<YSResponse<HistoryPushBean>>() {}.getType()).result;
        assertEquals("Brake check", pushed.getList().get(0).getTitle());
    }
}

/*
 * Checks both states of a row on the release screen's history tab. The historyRow helper builds a
 * store with one bought push and publishes an article. It creates that article's push through the
 * API at the given time, opens the release screen, switches to the right-hand tab and returns the
 * first row. A far-future time leaves the push waiting, so its row opens the editor with that time
 * filled in. A time already reached makes it pushed, so its row opens the detail screen with
 * status and push time.
 */
package com.car.lanrovia.smartStore.articleRelease;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiConfig;
import server.TestKit;

/** 文章发布's history tab: a timed push waits as 待推送 and opens in the push editor; one whose time came opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class HistoryPushFragmentTest {
    @Test
    public void waitingPushOpensInTheEditor() throws Exception {
        View row = historyRow("13700000025", "2099-05-06 08:00");
        assertEquals("Oil change", ((TextView) row.findViewById(R.id.projectName)).getText().toString());
        assertEquals("待推送", ((TextView) row.findViewById(R.id.article_status)).getText().toString());
        TestKit.tap(row);
        CreateOrEditAutoPushActivity edit = TestKit.follow(CreateOrEditAutoPushActivity.class);
        TextView time = edit.findViewById(R.id.time);
        // The editor loads the push after opening, so its time field is polled until it shows the
        // stored time.
        TestKit.waitFor(() -> "2099-05-06 08:00".contentEquals(time.getText()));
    }

    @Test
    public void pushedPushOpensItsDetail() throws Exception {
        View row = historyRow("13700000073", "2026-01-02 08:00");
        assertEquals("已推送", ((TextView) row.findViewById(R.id.article_status)).getText().toString());
        TestKit.tap(row);
        PushDetailActivity detail = TestKit.follow(PushDetailActivity.class);
        TextView title = detail.findViewById(R.id.article_title);
        // The title is waited for first; once it is there, the status and time fields are read
        // directly.
        TestKit.waitFor(() -> "Oil change".contentEquals(title.getText()));
        assertEquals("已推送", ((TextView) detail.findViewById(R.id.push_status)).getText().toString());
        assertEquals("推送时间：2026-01-02 08:00", ((TextView) detail.findViewById(R.id.push_time)).getText().toString());
    }

    /** A store whose one bought push of an article is timed at time; the first row of its history tab. */
    private static View historyRow(String mobile, String time) throws Exception {
        StoreSession s = StoreSession.open(mobile);
        s.server.setPushQuota(s.cid, 1); // a bought count (a test's own switch)
        JsonObject article = new JsonObject();
        article.addProperty("title", "Oil change");
        article.addProperty("categoryName", "Care");
        article.addProperty("content", "<p>Every 10000 km.</p>");
        int id = s.server.publish("article", article);
        // An empty project list creates the push with no linked projects; the response body is not
        // used.
        s.post(ApiConfig.SaasUrls.CREATE_ARTICLE_PUSH, TestKit.map("cid", s.cid, "articleId", id, "expectPushTime", time,
                "projectIdList", new ArrayList<>()), new TypeToken<YSResponse<Object>>() {}.getType());

        ArticleReleaseActivity screen = Robolectric.buildActivity(ArticleReleaseActivity.class).setup().get();
        // tab_right is the history tab, and row 0 is the only push this store has.
        TestKit.tap(screen.findViewById(R.id.tab_right));
        return TestKit.row(screen.findViewById(R.id.recyclerView), 0);
    }
}

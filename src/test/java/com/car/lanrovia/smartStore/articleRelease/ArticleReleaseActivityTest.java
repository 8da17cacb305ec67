/*
 * Publishes two articles in different categories, opens the article list, waits until both are
 * listed, and taps the third category tag to narrow the list to one article. The row that remains
 * must be the Care article, and its 立即使用 must open ArticleDetailActivity with that article's id as
 * key_id.
 */
package com.car.lanrovia.smartStore.articleRelease;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** 文章发布: the platform's articles are listed, a category tag narrows them, and 立即使用 opens the article. */
@RunWith(RobolectricTestRunner.class)
public class ArticleReleaseActivityTest {
    @Test
    public void categoryNarrowsListAndArticleOpens() throws Exception {
        StoreSession s = StoreSession.open("13700000018");
        // After the loop, care holds the id that publish returned for the last article, Winter
        // wax, which the detail must receive.
        int care = 0;
        for (String[] a : new String[][] {{"Tyre pressure", "Safety"}, {"Winter wax", "Care"}}) {
            JsonObject article = new JsonObject();
            article.addProperty("title", a[0]);
            article.addProperty("categoryName", a[1]);
            article.addProperty("content", "<p>" + a[0] + "</p>");
            care = s.server.publish("article", article);
        }

        ArticleReleaseActivity screen = Robolectric.buildActivity(ArticleReleaseActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The adapter can be null or empty until the articles load, so both are checked before the
        // count is compared.
        TestKit.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        TestKit.tap(TestKit.row(screen.findViewById(R.id.categoryView), 2)); // 全部, Safety, Care
        // The count falls from 2 to 1 once only Care's article is left, which shows that the tag
        // has filtered the list.
        TestKit.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = TestKit.row(list, 0);
        assertEquals("Winter wax", ((TextView) row.findViewById(R.id.title)).getText().toString());
        TestKit.tap(row.findViewById(R.id.use_now));
        ArticleDetailActivity detail = TestKit.follow(ArticleDetailActivity.class);
        assertEquals(care, detail.getIntent().getIntExtra("key_id", 0));
    }
}

/*
 * Publishes one hot keyword and posts two questions, only one of which contains it. It then opens
 * search, taps the keyword and waits for the matching question, while the other question must stay
 * absent.
 */
package com.car.lanrovia.module.search;

import static org.junit.Assert.assertNull;

import android.view.View;

import com.google.gson.JsonObject;
import com.lanrovia.interfaces.data.IssueProblemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.RestApiAccessor;
import server.LocalServer;
import server.TestKit;

/** Search shows the platform's hot keywords; tapping one lists the questions that hold it, and no others. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Test
    public void hotKeywordFindsQuestions() throws Exception {
        LocalServer server = TestKit.start();
        JsonObject keyword = new JsonObject();
        keyword.addProperty("content", "brake squeal");
        server.publish("search_keyword", keyword);
        for (String content : new String[]{"brake squeal when cold", "door lock sticks"}) {
            IssueProblemData issue = new IssueProblemData();
            issue.content = content;
            // Each question goes through the app's own REST accessor, one call at a time, before
            // the search screen is built.
            TestKit.call(cb -> RestApiAccessor.issueProblem(issue, cb));
        }

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        TestKit.tapText(search, "brake squeal");
        TestKit.waitFor(() -> TestKit.findText(root, "brake squeal when cold", true) != null);
        // The absence check runs only after the match has appeared, so a list that is still
        // loading can't pass it.
        assertNull(TestKit.findText(root, "door lock sticks", true));
    }
}

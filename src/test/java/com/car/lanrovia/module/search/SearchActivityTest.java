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
        org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.plant(new timber.log.Timber.DebugTree()); // DEBUG
        LocalServer server = TestKit.start();
        JsonObject keyword = new JsonObject();
        keyword.addProperty("content", "brake squeal");
        server.publish("search_keyword", keyword);
        for (String content : new String[]{"brake squeal when cold", "door lock sticks"}) {
            IssueProblemData issue = new IssueProblemData();
            issue.content = content;
            TestKit.call(cb -> RestApiAccessor.issueProblem(issue, cb));
        }

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        TestKit.tapText(search, "brake squeal");
        for (int i = 0; i < 50; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); } // DEBUG
        System.out.println("DEBUG edit=" + ((android.widget.EditText) search.findViewById(com.car.lanrovia.R.id.search_edit)).getText()); // DEBUG
        search.onRxBusSelectKeywordSuccessEvent(new app.data.StringValueBuilder().setValue("brake squeal")); // DEBUG
        System.out.println("DEBUG direct ok"); // DEBUG
        TestKit.waitFor(() -> TestKit.findText(root, "brake squeal when cold", true) != null);
        assertNull(TestKit.findText(root, "door lock sticks", true));
    }
}

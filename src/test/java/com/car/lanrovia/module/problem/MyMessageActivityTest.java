/*
 * Publishes a notice, pulls messages and expects an unread count of 1. It opens my messages, waits
 * for the text, and waits for the count to reach 0. It then sets the count to 5 locally and pulls
 * again, expecting 0, which shows the count the server holds replaces the local value.
 */
package com.car.lanrovia.module.problem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.problem.MessageManager;
import server.LocalServer;
import server.TestKit;

/** A new notice counts as unread; my messages lists it, and opening them marks it read on the server. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {
    @Test
    public void systemNoticeIsListedAndRead() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000013");
        JsonObject notice = new JsonObject();
        notice.addProperty("content", "the shop closes at 18:00 today");
        server.publish("system_message", notice);
        // An array lets the lambda write the result; -1 marks no callback yet, and 0 is the result
        // waited for.
        int[] result = {-1};
        MessageManager.getInstance().pullMessages(r -> result[0] = r);
        TestKit.waitFor(() -> result[0] == 0);
        assertEquals(1, MessageManager.getInstance().getSystemMessageCount());

        ActivityJumper.openMyMessage();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class, intent).setup().get();
        View root = messages.getWindow().getDecorView();
        TestKit.waitFor(() -> TestKit.findText(root, "the shop closes at 18:00 today", true) != null);
        // Opening the list marks the notice read, which brings the count down.
        TestKit.waitFor(() -> MessageManager.getInstance().getSystemMessageCount() == 0);

        result[0] = -1;
        // Seeding 5 means a later 0 can only come from the pull, not from the count staying where
        // it was.
        MessageManager.getInstance().setSystemMessageCount(5).pullMessages(r -> result[0] = r);
        TestKit.waitFor(() -> result[0] == 0);
        assertEquals(0, MessageManager.getInstance().getSystemMessageCount());
    }
}

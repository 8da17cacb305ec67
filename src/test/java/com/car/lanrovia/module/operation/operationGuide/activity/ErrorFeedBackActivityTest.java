/*
 * Starts the feedback form directly, with the extras the guide would pass: error code, error
 * message and the function's data. It types a problem, taps submit, and drives the main looper
 * until the activity finishes. It then checks the last request the local server recorded under the
 * customer-service path. The typed text and the ticket's func_name must both arrive in that
 * request body.
 */
package com.car.lanrovia.module.operation.operationGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.car.lanrovia.R;
import com.google.gson.JsonObject;
import com.lanrovia.interfaces.data.ContactCustomerServiceData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;

/**
 * Reporting an error to support from the operation guide: the typed problem goes with the
 * function's data to the customer manager, and the form closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorFeedBackActivityTest {
    @Test
    public void problemReachesCustomerService() throws Exception {
        // Started before the activity is built, so the form's submission lands in this server's
        // records.
        LocalServer server = LocalServer.start();
        ContactCustomerServiceData ticket = new ContactCustomerServiceData();
        ticket.func_id = "12";
        ticket.func_name = "保养灯归零";
        // What the guide's "feedback" button starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorFeedBackActivity.class)
                .putExtra("KEY_GUIDEINFO_ERROR_CODE", 7)
                .putExtra("KEY_GUIDEINFO_ERROR_MSG", "通信超时")
                .putExtra("KEY_OPERATION_DATA", ticket);
        ErrorFeedBackActivity screen = Robolectric.buildActivity(ErrorFeedBackActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.question_input)).setText("执行到第二步后无响应");
        Thread.sleep(600); // taps within 500 ms of the last one are dropped
        screen.findViewById(R.id.issue).performClick();

        // Polls at most 200 times at 20 ms each, about 4 s in all. Each round idles the main
        // looper so callbacks posted by the network reply get to run. The loop stops early as soon
        // as the form is finishing.
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        // Records are read only after the loop, once the form has finished, so the submission is
        // already among them.
        List<JsonObject> tickets = server.records("device/contact_customer_service");
        // Takes the last record, so earlier requests to the same path do not change what is
        // checked.
        JsonObject sent = tickets.get(tickets.size() - 1);
        assertEquals("执行到第二步后无响应", sent.get("description_remark").getAsString());
        assertEquals("保养灯归零", sent.get("func_name").getAsString());
    }
}

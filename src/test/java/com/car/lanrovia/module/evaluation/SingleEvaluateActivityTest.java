/*
 * Opens the rating screen with a function and a diagnosis record id in its intent, taps the
 * dissatisfied icon and types a remark. On commit the screen must finish, and the server's first
 * evaluation record must carry level 2, the function id, the record id and the remark in the first
 * element of its evaluation_array. If the server is stopped before the commit, the screen must
 * stay open with the remark still typed.
 */
package com.car.lanrovia.module.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.car.lanrovia.R;
import com.google.gson.JsonObject;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;
import server.TestKit;

/** After a function ran, the user rates it dissatisfied with a remark; the rating reaches the server with the function and its record. */
@RunWith(RobolectricTestRunner.class)
public class SingleEvaluateActivityTest {
    @Test
    public void ratingIsSubmitted() throws Exception {
        LocalServer server = TestKit.start();
        OperationData function = new OperationData();
        function.functionId = "12";
        function.functionName = "Reset service interval";
        function.functionGroupId = "3";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleEvaluateActivity.class)
                .putExtra("KEY_OPERATION_DATA", function).putExtra("KEY_DIAGS_RECORD_ID", "77");
        SingleEvaluateActivity screen = Robolectric.buildActivity(SingleEvaluateActivity.class, intent).setup().get();

        // The dissatisfied icon, which the assertions below expect to reach the server as level 2.
        TestKit.tap(screen.findViewById(R.id.unlike_iv));
        ((EditText) screen.findViewById(R.id.evaluate_content_et)).setText("took three tries");
        TestKit.tap(screen.findViewById(R.id.evaluate_commit_tv));
        // Finishing is the sign the submission was accepted.
        TestKit.waitFor(screen::isFinishing);

        // The evaluation is nested as a list under evaluation_array, and only its first element is
        // checked.
        JsonObject sent = server.records("feedback/app_function_evaluation").get(0).getAsJsonArray("evaluation_array").get(0).getAsJsonObject();
        assertEquals(2, sent.get("level").getAsInt());
        assertEquals("12", sent.get("func_id").getAsString());
        assertEquals("77", sent.get("diag_records_id").getAsString());
        assertEquals("took three tries", sent.get("remark").getAsString());
    }

    @Test
    public void ratingThatCouldNotBeSentKeepsTheScreen() throws Exception {
        LocalServer server = TestKit.start();
        OperationData function = new OperationData();
        function.functionId = "12";
        function.functionName = "Reset service interval";
        function.functionGroupId = "3";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleEvaluateActivity.class)
                .putExtra("KEY_OPERATION_DATA", function).putExtra("KEY_DIAGS_RECORD_ID", "78");
        SingleEvaluateActivity screen = Robolectric.buildActivity(SingleEvaluateActivity.class, intent).setup().get();
        TestKit.tap(screen.findViewById(R.id.unlike_iv));
        ((EditText) screen.findViewById(R.id.evaluate_content_et)).setText("lost the connection");
        // The server is stopped only after the screen is built and the remark typed, so only the
        // commit's request meets a dead server.
        server.stop(); // the server cannot be reached

        TestKit.tap(screen.findViewById(R.id.evaluate_commit_tv));
        // Up to 150 rounds of 20 ms, about 3 s, idling the main looper so the failure callback can
        // run. The loop also ends early if the screen finishes, which the next assertion then
        // catches.
        for (int i = 0; i < 150 && !screen.isFinishing(); i++) { // time for the failure to come back
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(screen.isFinishing());
        // After the failed send, the field must still hold the text typed before it.
        assertEquals("lost the connection", ((EditText) screen.findViewById(R.id.evaluate_content_et)).getText().toString());
    }
}

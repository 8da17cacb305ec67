/*
 * Builds the public-testing rating screen from an intent carrying the function and a record id,
 * then picks a rating and commits twice. With a blank remark the screen must stay open. With text
 * it must finish, and the server must hold exactly one evaluation record whose level, record id
 * and content match.
 */
package com.car.lanrovia.module.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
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

/** Rating a public-testing function: a remark is required (blanks don't count); the rating reaches the server with its record. */
@RunWith(RobolectricTestRunner.class)
public class PTSingleEvaluateActivityTest {
    @Test
    public void ratingNeedsARemarkAndIsSubmitted() throws Exception {
        LocalServer server = TestKit.start();
        OperationData function = new OperationData();
        function.functionId = "12";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PTSingleEvaluateActivity.class)
                .putExtra("KEY_OPERATION_DATA", function).putExtra("KEY_RECORD_ID", "55");
        PTSingleEvaluateActivity screen = Robolectric.buildActivity(PTSingleEvaluateActivity.class, intent).setup().get();

        // This icon is the choice that reaches the server as level "3", per the assertion below.
        TestKit.tap(screen.findViewById(R.id.doubt_iv));
        EditText remark = screen.findViewById(R.id.evaluate_content_et);
        // Spaces only, to show that whitespace counts as no remark.
        remark.setText("   ");
        TestKit.tap(screen.findViewById(R.id.evaluate_commit_tv));
        // The screen not finishing is the sign the commit was refused.
        assertFalse(screen.isFinishing());
        remark.setText("第二次才成功");
        TestKit.tap(screen.findViewById(R.id.evaluate_commit_tv));
        TestKit.waitFor(screen::isFinishing);

        // Exactly one record, so the refused first commit sent nothing to the server.
        assertEquals(1, server.records("public_testing/public_testing_func_evaluation").size());
        JsonObject sent = server.records("public_testing/public_testing_func_evaluation").get(0);
        assertEquals("3", sent.get("evaluation_level").getAsString());
        assertEquals("55", sent.get("public_testing_func_records_id").getAsString());
        assertEquals("第二次才成功", sent.get("evaluation_content").getAsString());
    }
}

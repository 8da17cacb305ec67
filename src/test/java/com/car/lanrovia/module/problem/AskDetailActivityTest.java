/*
 * Signs in and opens the question screen for a car whose brand id is "11". It types a question,
 * taps the issue button found by its text, and waits for the screen to finish. It then searches
 * the problem list by key word and expects one match carrying that brand id.
 */
package com.car.lanrovia.module.problem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.data.ProblemListData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.ProblemListResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.RestApiAccessor;
import server.LocalServer;
import server.TestKit;

/** Ask a question about a chosen car: it is posted and then listed with that car. */
@RunWith(RobolectricTestRunner.class)
public class AskDetailActivityTest {
    @Test
    public void postedQuestionIsListedWithItsCar() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000011");
        // The second argument, "11", is the brand id that comes back as car_brand_id in the search
        // below.
        ActivityJumper.openAskDetailForCar("Golf 7", "11", "12", "13");
        // The activity is built from the intent openAskDetailForCar started, so the car's extras
        // are present.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AskDetailActivity ask = Robolectric.buildActivity(AskDetailActivity.class, intent).setup().get();
        ((EditText) ask.findViewById(R.id.content)).setText("wipers stop after rain");

        TestKit.findText(ask.getWindow().getDecorView(), ask.getString(R.string.issue), true).performClick();
        // Finishing is taken as the sign that posting completed before the search runs.
        TestKit.waitFor(ask::isFinishing);

        ProblemListData query = new ProblemListData();
        // A part of the typed text, enough to match the posted question.
        query.key_word = "wipers stop";
        YSResponse<ProblemListResult> got = TestKit.call(cb -> RestApiAccessor.getProblemList(query, cb));
        assertEquals(1, got.result.problem_list.size());
        assertEquals("11", got.result.problem_list.get(0).car_brand_id);
    }
}

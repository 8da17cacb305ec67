/*
 * Calls the evaluation manager directly against a local server. Each test points the utilities at
 * the Robolectric application and initialises the request signer before submitting. A submission
 * holding one rated function must report true to its callback. A submission with no evaluation
 * list must report false exactly once and leave the server's record count for the evaluation path
 * unchanged.
 */
package com.car.lanrovia.module.evaluation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrovia.interfaces.data.AppFunctionEvaluationData;
import com.talmedex.base.utils.ApplicationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.api.RequestSigner;
import server.LocalServer;

/** Rate a function after use: the evaluation is sent to the backend and the screen hears it was accepted. */
@RunWith(RobolectricTestRunner.class)
public class FunctionEvaluationTest {
    @Test
    public void submittedEvaluationIsAccepted() throws Exception {
        LocalServer.start();
        // Both calls come before submit, so the request is built against the Robolectric
        // application.
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        RequestSigner.init(RuntimeEnvironment.getApplication());

        AppFunctionEvaluationData data = new AppFunctionEvaluationData();
        AppFunctionEvaluationData.Evaluation evaluation = new AppFunctionEvaluationData.Evaluation();
        evaluation.level = 5;
        evaluation.func_id = "12";
        data.evaluation_array = new ArrayList<>();
        data.evaluation_array.add(evaluation);

        // A one-element array lets the lambda store the answer, since a lambda may only capture
        // effectively final locals; null means no answer yet.
        Boolean[] result = new Boolean[1];
        AppFunctionEvaluationManager.getInstance().submit(data, ret -> result[0] = ret);
        // Polls up to 200 rounds of 20 ms, about 4 s, and idles the main looper each round so
        // callbacks posted to it run; it stops early once an answer is stored.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, result[0]);
    }

    @Test
    public void evaluationWithoutAListIsRefusedOnceAndNotSent() throws Exception {
        LocalServer server = LocalServer.start();
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        RequestSigner.init(RuntimeEnvironment.getApplication());
        // The baseline is taken before submitting, so the final check compares against what was
        // already recorded rather than against zero.
        int sent = server.records("feedback/app_function_evaluation").size();

        List<Boolean> results = new ArrayList<>();
        AppFunctionEvaluationManager.getInstance().submit(new AppFunctionEvaluationData(), results::add);
        for (int i = 0; i < 100 && results.size() < 2; i++) { // time for an answer, were a request sent
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Comparing with List.of(false) checks both the value and that it came only once.
        assertEquals(List.of(false), results);
        assertEquals(sent, server.records("feedback/app_function_evaluation").size());
    }
}

/*
 * Both tests load the guide scripts, hand the session error 5003 with null contact data, and
 * follow to the guide screen. The first checks that tapping next with no answer shows a toast and
 * stays on the question. Picking the first answer then reaches the resolve page, whose right
 * button is hidden. The second clicks the same answer twice before any relayout and checks that
 * next still reaches the resolve page. Since the first test shows that next refuses to go on
 * without an answer, reaching the page proves an answer is still chosen.
 */
package com.car.lanrovia.module.operation.operationGuide.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConfig;
import server.TestKit;

/**
 * The guide's questions need an answer before going on; an error sent without contact data ends
 * without the customer-service button.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationGuideAnswerTest {
    @Test
    public void answerRequiredAndNoContactWithoutData() throws Exception {
        TestKit.start();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        TestKit.loadScripts("guide.Guides");

        // Null contact data is the case in which the resolve page hides the customer-service
        // button, as checked below.
        AppConfig.getAppSession().sendCustomerService(5003, "通讯失败", "read_dtc", null);
        OperationGuideActivity guide = TestKit.follow(OperationGuideActivity.class);
        // No answer is chosen yet, so the guide stays on the question and only shows a toast.
        TestKit.tap(guide.findViewById(R.id.bottom_right_tv));
        assertEquals("请先选择答案", ShadowToast.getTextOfLatestToast());

        RecyclerView answers = guide.findViewById(R.id.operation_guide_answer_recycleview);
        TestKit.tap(TestKit.row(answers, 0).findViewById(R.id.operation_guide_answer_item_layout));
        TestKit.tap(guide.findViewById(R.id.bottom_right_tv));
        // The resolve page carries the error message that was sent, so it names which error the
        // guide resolved.
        assertEquals("通讯失败", ((TextView) guide.findViewById(R.id.operation_guide_resolve_title)).getText().toString());
        assertEquals(View.GONE, guide.findViewById(R.id.bottom_right_tv).getVisibility());
    }

    @Test
    public void answerTappedTwiceBeforeRelayout() throws Exception {
        TestKit.start();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        TestKit.loadScripts("guide.Guides");

        AppConfig.getAppSession().sendCustomerService(5003, "通讯失败", "read_dtc", null);
        OperationGuideActivity guide = TestKit.follow(OperationGuideActivity.class);
        RecyclerView answers = guide.findViewById(R.id.operation_guide_answer_recycleview);
        View answer = TestKit.row(answers, 0).findViewById(R.id.operation_guide_answer_item_layout);
        // performClick runs the listener synchronously, so both clicks reach the same row view
        // before the adapter can rebind it.
        answer.performClick();
        answer.performClick(); // a second tap before the list is laid out again
        TestKit.tap(guide.findViewById(R.id.bottom_right_tv));
        assertEquals("通讯失败", ((TextView) guide.findViewById(R.id.operation_guide_resolve_title)).getText().toString());
    }
}

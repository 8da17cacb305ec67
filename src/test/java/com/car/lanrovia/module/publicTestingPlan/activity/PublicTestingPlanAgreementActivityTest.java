/*
 * Follows the home bubble's jump into the agreement screen for a signed-in user whose functions
 * the server has granted. It checks the button's label while the countdown runs and again once it
 * ends, then taps the button and expects one activation record, the waiting toast and the screen
 * finishing.
 */
package com.car.lanrovia.module.publicTestingPlan.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.car.lanrovia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import dialog.BannerJumpManager;
import server.LocalServer;
import server.TestKit;

/** The home bubble (jump type 3) opens the public-testing rules; after the 5 s reading time the user joins, once the platform grants it. */
@RunWith(RobolectricTestRunner.class)
public class PublicTestingPlanAgreementActivityTest {
    @Test
    public void joinsAfterCountdown() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000020");
        server.grantFunctions("13900000020");

        BannerJumpManager.handleJump("3", "", "");
        PublicTestingPlanAgreementActivity agreement = TestKit.follow(PublicTestingPlanAgreementActivity.class);
        TextView button = agreement.findViewById(R.id.agreement);
        // Right after start the label still carries the countdown of 5; the wait below passes only
        // once that suffix is gone.
        assertEquals("同意并参与众测（5）S", button.getText().toString());
        TestKit.waitFor(() -> button.getText().toString().equals("同意并参与众测"));

        TestKit.tap(button);
        TestKit.waitFor(agreement::isFinishing);
        assertEquals(1, server.records("public_testing/activation_qualification").size());
        assertEquals(agreement.getString(R.string.public_testing_plan_waiting), ShadowToast.getTextOfLatestToast());
    }
}

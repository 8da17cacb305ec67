/*
 * Checks what activities do when created with a saved-state bundle, which is how the system
 * recreates a screen after its process died. Every started activity lands in one application-wide
 * queue, so the first check also clears the way for the second.
 */
package com.car.lanrovia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.car.lanrovia.module.main.MainActivity;
import com.car.lanrovia.module.splash.SplashActivity;
import com.car.lanrovia.module.user_center.info.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A screen the system recreates after the process died goes back to the splash in a fresh task; the main screen stays. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Test
    public void recreatedScreenRestartsTheSplash() {
        // A non-null Bundle makes onCreate see saved state; the main activity must start nothing
        // from it.
        Robolectric.buildActivity(MainActivity.class).setup(new Bundle());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Robolectric.buildActivity(AboutActivity.class).setup(new Bundle());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // getFlags is compared as a whole, so any extra flag on the intent fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}

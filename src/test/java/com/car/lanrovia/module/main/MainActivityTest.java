package com.car.lanrovia.module.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A banner or push "data" extra with jump type 100..103 opens the main screen on that tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void jumpTypeSelectsTab() {
        // No stale login from other tests of the run, whose refused token would log out to the home tab.
        app.login.model.LoginModel.getInstance2().clearLoginState();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("data", "{\"push_message_id\":0,\"jump_type\":102,\"jump_param\":\"\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(MainActivity.TAB_SMART_STORE, main.getCurrentTab());
    }
}

/*
 * Checks that each developer menu button starts its own screen, by clicking each one and reading
 * the intent it started.
 */
package com.car.lanrovia.test.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.car.lanrovia.R;
import com.car.lanrovia.test.WeChatTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The developer menu opens the box test, the Bluetooth scan and the WeChat share test. */
@RunWith(RobolectricTestRunner.class)
public class TestMainActivityTest {
    @Test
    public void buttonsOpenTheirScreens() {
        TestMainActivity menu = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        // buttons and screens are parallel arrays: the button at index i must start the screen at
        // the same index.
        int[] buttons = {R.id.btn_tool, R.id.btn_ble_scan, R.id.btn_wechat};
        Class<?>[] screens = {TestToolActivity.class, TestScanBluetoothActivity.class, WeChatTestActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass checks
            // only the start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

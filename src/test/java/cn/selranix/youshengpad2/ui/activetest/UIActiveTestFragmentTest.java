/*
 * Checks the engine's actuator-test page. The engine script adds one live item and one button,
 * then polls Show. The test waits for the item's name and value and taps the button. The script
 * then reads the current line and records the code.
 */
package cn.selranix.youshengpad2.ui.activetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's actuator test page (ActiveTest): live values, and its buttons polled by the engine. */
@RunWith(RobolectricTestRunner.class)
public class UIActiveTestFragmentTest {

    @Test
    public void testButtonGoesToThePollingEngine() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        AtomicLong line = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIActiveTestDelegate test = (UIActiveTestDelegate) NativeDiagEngine.page("ActiveTest");
            test.Init("冷却风扇测试");
            test.AddItem("风扇状态", "关闭", "");
            test.AddButton("开始", true);
            long c;
            // Show returns ID_NOTHING while the user has not acted, so the script keeps polling,
            // as an engine loop reading live values would.
            do {
                c = test.Show();
            } while (c == UIConfig.ID_NOTHING);
            line.set(test.GetCurrentLine()); // the page is shown, so its list is asked
            code.set(c);
            test.destructor();
        });

        UIActiveTestFragment page = TestKit.enginePage(activity, UIActiveTestFragment.class);
        TestKit.waitFor(() -> TestKit.findText(page.requireView(), "风扇状态") != null);
        assertNotNull(TestKit.findText(page.requireView(), "关闭"));
        TestKit.tapButton(activity, "开始");

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        // The page's only button, added first, is expected to come back as BT_USER.
        assertEquals(UIConfig.BT_USER, code.get());
        // With one item the current line is the first, index 0.
        assertEquals(0, line.get());
    }
}

/*
 * A Robolectric test of the MessageBox count-down form, started through openEngineFunction. The
 * engine calls Init with a message and 2, then blocks in one Show. The test checks that Show has
 * not returned while the text is on screen. It then waits, without tapping, for Show to return
 * ID_OK.
 */
package cn.selranix.youshengpad2.ui.messagebox;

import static org.junit.Assert.assertEquals;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's count-down box, shown by a function the user starts: it answers OK when the time is up. */
@RunWith(RobolectricTestRunner.class)
public class UIMessageBoxCountDownFragmentTest {

    @Test
    public void countDownBoxAnswersOkWhenTheTimeIsUp() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openEngineFunction(() -> {
            UIMessageBoxDelegate box = (UIMessageBoxDelegate) NativeDiagEngine.page("MessageBox");
            // Passing a number as the second Init argument selects the count-down form, whose
            // fragment the test looks up below.
            box.Init("请打开点火开关", 2);
            code.set(box.Show());
            box.destructor();
        });

        UIMessageBoxCountDownFragment page = TestKit.enginePage(activity, UIMessageBoxCountDownFragment.class);
        TestKit.waitFor(() -> TestKit.findText(page.requireView(), "请打开点火开关") != null);
        // Show has not returned yet although the box is visible, so the box waits for its time to
        // run out.
        assertEquals(Long.MIN_VALUE, code.get());

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        // No button is tapped, so OK comes from the time running out.
        assertEquals(UIConfig.ID_OK, code.get());
    }
}

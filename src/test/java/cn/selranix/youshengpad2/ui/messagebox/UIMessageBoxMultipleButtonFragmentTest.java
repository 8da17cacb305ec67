/*
 * A Robolectric test of the MessageBox with a yes/no style, started through openEngineFunction.
 * The engine builds the box with InitQuick and blocks in one Show. The test waits for the message,
 * taps "否", and expects Show to return ID_NO.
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

/** The engine's message box with buttons, shown by a function the user starts: it blocks until a button is tapped. */
@RunWith(RobolectricTestRunner.class)
public class UIMessageBoxMultipleButtonFragmentTest {

    @Test
    public void yesNoBoxGivesTheTappedButton() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openEngineFunction(() -> {
            UIMessageBoxDelegate box = (UIMessageBoxDelegate) NativeDiagEngine.page("MessageBox");
            // MB_STYLE_YES_NO gives the two buttons, and TEXT_STYLE_CENTER sets how the message is
            // laid out.
            box.InitQuick("清除故障码", "确定清除全部故障码？", UIConfig.MB_STYLE_YES_NO, UIConfig.TEXT_STYLE_CENTER);
            code.set(box.Show());
            box.destructor();
        });

        UIMessageBoxMultipleButtonFragment page = TestKit.enginePage(activity, UIMessageBoxMultipleButtonFragment.class);
        TestKit.waitFor(() -> TestKit.findText(page.requireView(), "确定清除全部故障码？") != null);
        // Tapping the negative button must make Show return ID_NO.
        TestKit.tapButton(activity, "否");

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        assertEquals(UIConfig.ID_NO, code.get());
    }
}

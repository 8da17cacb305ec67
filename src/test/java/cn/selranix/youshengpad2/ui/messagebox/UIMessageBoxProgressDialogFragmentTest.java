/*
 * A Robolectric test of the MessageBox progress form, started through openEngineFunction. The
 * engine calls Init with a total of 200, calls Show, and reports 50 with SetProgressIpos. It then
 * waits on a latch so the box stays up. The test waits for "25%" and the message, then releases
 * the latch. It also checks that Show had returned ID_NOTHING.
 */
package cn.selranix.youshengpad2.ui.messagebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's progress box, shown by a function the user starts: it does not block, and shows the reported share. */
@RunWith(RobolectricTestRunner.class)
public class UIMessageBoxProgressDialogFragmentTest {

    @Test
    public void progressBoxShowsTheReportedShareWithoutWaiting() throws Exception {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        CountDownLatch seen = new CountDownLatch(1);
        UIMainActivity activity = TestKit.openEngineFunction(() -> {
            UIMessageBoxDelegate box = (UIMessageBoxDelegate) NativeDiagEngine.page("MessageBox");
            // The total of 200 is what the later progress value is measured against.
            box.Init("软件升级", 200, "正在写入控制单元");
            // Show returns at once for this form, so the progress call on the next line can run
            // while the box is on screen.
            code.set(box.Show());
            // 50 out of a total of 200 is expected to read as "25%".
            box.SetProgressIpos(50);
            // The latch keeps the box alive until the test has read it, because destructor runs
            // only after the latch is released.
            seen.await();
            box.destructor();
        });

        UIMessageBoxProgressDialogFragment page = TestKit.enginePage(activity, UIMessageBoxProgressDialogFragment.class);
        TestKit.waitFor(() -> TestKit.findText(page.requireView(), "25%") != null);
        assertNotNull(TestKit.findText(page.requireView(), "正在写入控制单元"));
        seen.countDown();
        // ID_NOTHING shows that Show returned without waiting for the user.
        assertEquals(UIConfig.ID_NOTHING, code.get());
    }
}

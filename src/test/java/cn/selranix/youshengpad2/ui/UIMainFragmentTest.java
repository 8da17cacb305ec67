/*
 * Checks that leaving a running engine function through the diagnosis screen's top-left button
 * cancels it. The engine script opens a one-item menu and blocks in Show. The test taps the
 * button, confirms the dialog that appears, then checks that Show returned ID_CANCEL, the activity
 * is finishing and the fragment's forced-stop flag is set.
 */
package cn.selranix.youshengpad2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.ui.menulist.UIMenuListDelegate;
import cn.selranix.youshengpad2.ui.menulist.UIMenuListFragment;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.TestKit;

/** Leaving a running function from the diagnosis screen's home button: the waiting engine is cancelled and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class UIMainFragmentTest {

    @Test
    public void confirmedExitCancelsTheWaitingEngine() {
        // Long.MIN_VALUE marks that Show has not returned yet, since no answer the engine gives is
        // expected to equal it.
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIMenuListDelegate menu = (UIMenuListDelegate) NativeDiagEngine.page("MenuList");
            menu.Init("系统选择");
            menu.AddItem("发动机", 0, false);
            // Blocks on the engine thread until the page is answered, here by the confirmed exit.
            code.set(menu.Show());
            menu.destructor();
        });
        TestKit.enginePage(activity, UIMenuListFragment.class);

        TestKit.tap(activity.uiMainFragment.mTopView.findViewById(com.car.lanrovia.R.id.leftImage));
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The decor view holds the whole dialog, so both the warning text and the 确定 button can be
        // searched in it.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestKit.waitFor(() -> TestKit.findText(dialog, "该操作将退出正在执行的功能") != null);
        TestKit.tap(TestKit.findText(dialog, "确定"));

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        assertEquals(UIConfig.ID_CANCEL, code.get());
        // The activity closes only after the engine has its answer, so the waits follow that
        // order.
        TestKit.waitFor(activity::isFinishing);
        assertTrue(activity.uiMainFragment.getForceStop());
    }
}

package cn.selranix.youshengpad2.ui.messagebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;
import cn.selranix.youshengpad2.ui.menulist.UIMenuListDelegate;
import cn.selranix.youshengpad2.ui.menulist.UIMenuListFragment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's progress box, shown by a function the user starts: it does not block, and shows the reported share. */
@RunWith(RobolectricTestRunner.class)
public class UIMessageBoxProgressDialogFragmentTest {

    /** The engine's function menu, from which the user starts the function that shows the box. */
    private static UIMainActivity openFunction(NativeDiagEngine.Library function) {
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIMenuListDelegate menu = (UIMenuListDelegate) NativeDiagEngine.page("MenuList");
            menu.Init("功能");
            menu.AddItem("执行", 0, false);
            menu.Show();
            function.run();
        });
        TestKit.enginePage(activity, UIMenuListFragment.class);
        TestKit.tapText(activity, "执行");
        return activity;
    }

    @Test
    public void progressBoxShowsTheReportedShareWithoutWaiting() throws Exception {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        CountDownLatch seen = new CountDownLatch(1);
        UIMainActivity activity = openFunction(() -> {
            UIMessageBoxDelegate box = (UIMessageBoxDelegate) NativeDiagEngine.page("MessageBox");
            box.Init("软件升级", 200, "正在写入控制单元");
            code.set(box.Show());
            box.SetProgressIpos(50);
            seen.await();
            box.destructor();
        });

        UIMessageBoxProgressDialogFragment page = TestKit.enginePage(activity, UIMessageBoxProgressDialogFragment.class);
        TestKit.waitFor(() -> TestKit.findText(page.requireView(), "25%") != null);
        assertNotNull(TestKit.findText(page.requireView(), "正在写入控制单元"));
        seen.countDown();
        assertEquals(UIConfig.ID_NOTHING, code.get());
    }
}

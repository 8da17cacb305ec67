/*
 * Tests the engine's version information page for a control unit. The callback acting as the
 * engine adds two label/value rows and blocks in Show. The test checks the rows on screen and
 * confirms, then expects Show to return the OK code.
 */
package cn.selranix.youshengpad2.ui.versioninfo;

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

/** The engine's version information page (VersionList) of a control unit. */
@RunWith(RobolectricTestRunner.class)
public class UIVersionListFragmentTest {

    @Test
    public void versionsAreShownAndOkGoesToTheEngine() {
        // Long.MIN_VALUE means Show has not returned yet.
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIVersionListDelegate versions = (UIVersionListDelegate) NativeDiagEngine.page("VersionList");
            versions.Init("发动机版本信息");
            versions.AddItem("软件版本", "SW 0412");
            versions.AddItem("硬件版本", "HW 03");
            code.set(versions.Show());
            versions.destructor();
        });

        UIVersionListFragment page = TestKit.enginePage(activity, UIVersionListFragment.class);
        // Waits until the rows are drawn before checking that a label is shown as well as its
        // value.
        TestKit.waitFor(() -> TestKit.findText(page.requireView(), "SW 0412") != null);
        assertNotNull(TestKit.findText(page.requireView(), "硬件版本"));
        // Confirming, rather than going back, makes Show return ID_OK.
        TestKit.tapButton(activity, "确定");

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        assertEquals(UIConfig.ID_OK, code.get());
    }
}

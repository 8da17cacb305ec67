/*
 * A Robolectric test that goes from the AutoScan page to the DTC report and back. The engine
 * lambda adds one scanned item with a JSON array of codes, then polls Show twice: once for the
 * report button and once for the final back. The test checks that the report fragment becomes
 * current and lists the scanned code. It also checks that leaving the report returns to the scan
 * page without giving the engine a code.
 */
package cn.selranix.youshengpad2.ui.dtclist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;
import cn.selranix.youshengpad2.ui.autoscan.UIAutoScanDelegate;
import cn.selranix.youshengpad2.ui.autoscan.UIAutoScanFragment;
import cn.selranix.youshengpad2.ui.dtclist.newVersion.UIDTCReportFragment;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The DTC report: the auto-scan page's report button builds it from the codes the engine reported. */
@RunWith(RobolectricTestRunner.class)
public class UIDTCReportFragmentTest {

    @Test
    public void reportListsTheScannedCodesAndGoesBackToTheScan() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        AtomicLong left = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIAutoScanDelegate scan = (UIAutoScanDelegate) NativeDiagEngine.page("AutoScan");
            scan.Init("自动扫描");
            scan.AddItem("发动机");
            // The codes for item 0 arrive as a JSON array. The report is built from these, and the
            // test expects the same text to appear in it.
            scan.UpdateItemDtcInfo(0, "[{\"strCode\":\"P0300\",\"strDescription\":\"检测到随机失火\",\"strStatus\":\"当前\"}]");
            long c;
            do {
                c = scan.Show();
            } while (c == UIConfig.ID_NOTHING);
            // This first code comes from the report button, which the test expects to be
            // AutoScan_DtcList.
            code.set(c);
            do {
                c = scan.Show();
            } while (c == UIConfig.ID_NOTHING);
            // This second code only arrives when the scan page's own back arrow is tapped. The
            // report's back arrow does not end this poll.
            left.set(c);
            scan.destructor();
        });

        UIAutoScanFragment scanPage = TestKit.enginePage(activity, UIAutoScanFragment.class);
        TestKit.tapButton(activity, UIConfig.STD_TEXT_BTN_DTC_REPORT);
        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        assertEquals(UIConfig.enum_AutoScanBtnResult.AutoScan_DtcList, code.get());

        // The report opens as a separate fragment, so the test waits until it is the current
        // fragment and visible before reading its view.
        TestKit.waitFor(() -> activity.uiMainFragment.getUiCurrentFragment() instanceof UIDTCReportFragment
                && activity.uiMainFragment.getUiCurrentFragment().isVisible());
        View report = activity.uiMainFragment.getUiCurrentFragment().requireView();
        TestKit.waitFor(() -> TestKit.findText(report, "检测到随机失火") != null);
        assertNotNull(TestKit.findText(report, "P0300"));

        TestKit.tap(report.findViewById(com.car.lanrovia.R.id.leftImage));
        // The report's back arrow is handled in the UI. Its view must leave the screen and the
        // scan page must show again.
        TestKit.waitFor(() -> scanPage.isVisible() && !report.isShown());
        TestKit.tap(scanPage.requireView().findViewById(com.car.lanrovia.R.id.leftImage));
        TestKit.waitFor(() -> left.get() != Long.MIN_VALUE);
        assertEquals(UIConfig.ID_BACK, left.get());
    }
}

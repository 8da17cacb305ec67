package cn.selranix.youshengpad2.ui.autoscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.R;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's auto-scan page (AutoScan): the control units it lists, polled until the user acts, and the scan's end. */
@RunWith(RobolectricTestRunner.class)
public class UIAutoScanFragmentTest {
    private final LinkedBlockingQueue<Long> codes = new LinkedBlockingQueue<>();
    private UIAutoScanDelegate scan;

    /** The engine opens the page on 发动机 and ABS and queues what the first poll answers; then scan runs on. */
    private UIAutoScanFragment openScan(NativeDiagEngine.Library then) {
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            scan = (UIAutoScanDelegate) NativeDiagEngine.page("AutoScan");
            scan.Init("自动扫描");
            scan.SetScanTotal(2);
            scan.AddItem("发动机");
            scan.AddItem("ABS");
            codes.add(poll(scan));
            then.run();
            scan.destructor();
        });
        return TestKit.enginePage(activity, UIAutoScanFragment.class);
    }

    private static long poll(UIAutoScanDelegate scan) {
        long c;
        do {
            c = scan.Show();
        } while (c == UIConfig.ID_NOTHING);
        return c;
    }

    @Test
    public void enterSystemOfAUnitGivesItsIdToTheEngine() {
        UIAutoScanFragment page = openScan(() -> { });
        View abs = TestKit.row(page.requireView().findViewById(R.id.recycler_view), 1);
        assertNotNull(TestKit.findText(abs, "2 ABS"));
        TestKit.tap(abs.findViewById(R.id.infossLl));

        TestKit.waitFor(() -> codes.size() == 1);
        assertEquals(UIConfig.BT_USER + 1, (long) codes.peek());
    }

    @Test
    public void finishedScanOffersARescan() {
        UIAutoScanFragment page = openScan(() -> {
            for (long unit = 0; unit < 2; unit++) {
                String name = unit == 0 ? "发动机" : "ABS";
                scan.SetItem(unit, name, UIConfig.STD_TEXT_SCANNING, 0);
                scan.SetItem(unit, name, UIConfig.STD_TEXT_NORMAL, 0);
                scan.UpdateItemDtcInfo(unit, "[]");
            }
            codes.add(poll(scan));
        });
        TestKit.tapButton(page.requireActivity(), UIConfig.STD_TEXT_BTN_AI_SCAN);
        TestKit.waitFor(() -> codes.size() == 1);
        assertEquals(UIConfig.enum_AutoScanBtnResult.AutoScan_Start, (long) codes.peek());

        RecyclerView units = page.requireView().findViewById(R.id.recycler_view);
        TestKit.waitFor(() -> TestKit.findText(TestKit.row(units, 1), UIConfig.STD_TEXT_NORMAL) != null);
        TestKit.tapButton(page.requireActivity(), UIConfig.STD_TEXT_BUTTON_RESCAN);
        TestKit.waitFor(() -> codes.size() == 2);
        assertEquals(UIConfig.enum_AutoScanBtnResult.AutoScan_ReScan, (long) codes.toArray()[1]);
    }
}

/*
 * Checks the engine's auto-scan page and holds two helpers that the delegate test reuses. poll
 * repeats Show until the user acts, and twoUnitScan builds a page of two units with ids 0 and 1.
 * Here the test taps the second unit's row and expects the engine to receive BT_USER plus that
 * unit's id.
 */
package cn.selranix.youshengpad2.ui.autoscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.R;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's auto-scan page (AutoScan): the control units it lists, polled until the user acts. */
@RunWith(RobolectricTestRunner.class)
public class UIAutoScanFragmentTest {

    static long poll(UIAutoScanDelegate scan) {
        long c;
        do {
            c = scan.Show();
        } while (c == UIConfig.ID_NOTHING);
        return c;
    }

    /** The engine's auto-scan page of two units (engine, ABS), as a vehicle library starts it. */
    static UIAutoScanDelegate twoUnitScan() throws Exception {
        UIAutoScanDelegate scan = (UIAutoScanDelegate) NativeDiagEngine.page("AutoScan");
        scan.Init("自动扫描");
        // The total is set before the units are added, so the page knows from the start how many
        // units must report for the scan to end.
        scan.SetScanTotal(2);
        scan.AddItem("发动机");
        scan.AddItem("ABS");
        return scan;
    }

    @Test
    public void enterSystemOfAUnitGivesItsIdToTheEngine() {
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIAutoScanDelegate scan = twoUnitScan();
            code.set(poll(scan));
            scan.destructor();
        });

        UIAutoScanFragment page = TestKit.enginePage(activity, UIAutoScanFragment.class);
        View abs = TestKit.row(page.requireView().findViewById(R.id.recycler_view), 1);
        // Rows are numbered from one, so the unit with id 1 reads "2 ABS".
        assertNotNull(TestKit.findText(abs, "2 ABS"));
        TestKit.tap(abs.findViewById(R.id.infossLl));

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        // Unit id 1 gives BT_USER + 1.
        assertEquals(UIConfig.BT_USER + 1, code.get());
    }
}

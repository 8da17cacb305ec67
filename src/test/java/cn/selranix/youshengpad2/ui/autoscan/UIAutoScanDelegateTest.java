/*
 * Checks the end of an auto-scan driven by an engine script on its own thread. The script polls
 * for the start tap, then reports each unit as scanning, then normal, with an empty DTC list. Once
 * every unit counted by SetScanTotal has reported, the test expects the start button to become a
 * rescan button whose tap returns AutoScan_ReScan. A latch keeps the script from destroying the
 * page until the test has finished reading it. The last case deletes a unit and adds another,
 * checking that updates reach the new unit by its id.
 */
package cn.selranix.youshengpad2.ui.autoscan;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import cn.selranix.youshengpad2.R;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The auto-scan's end: once every counted unit has reported, the start button becomes a rescan. */
@RunWith(RobolectricTestRunner.class)
public class UIAutoScanDelegateTest {

    @Test
    public void finishedScanOffersARescan() {
        // Codes from each Show are queued in order, so the first and second answers can be checked
        // separately.
        LinkedBlockingQueue<Long> codes = new LinkedBlockingQueue<>();
        java.util.concurrent.CountDownLatch checked = new java.util.concurrent.CountDownLatch(1);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIAutoScanDelegate scan = UIAutoScanFragmentTest.twoUnitScan();
            codes.add(UIAutoScanFragmentTest.poll(scan));
            // Unit ids 0 and 1, named as twoUnitScan added them.
            for (long unit = 0; unit < 2; unit++) {
                String name = unit == 0 ? "发动机" : "ABS";
                scan.SetItem(unit, name, UIConfig.STD_TEXT_SCANNING, 0);
                scan.SetItem(unit, name, UIConfig.STD_TEXT_NORMAL, 0);
                // "[]" is an empty JSON array, so each unit reports no trouble codes.
                scan.UpdateItemDtcInfo(unit, "[]");
            }
            codes.add(UIAutoScanFragmentTest.poll(scan));
            checked.await(30, java.util.concurrent.TimeUnit.SECONDS); // the page goes once the test has read it, not while it lays out
            scan.destructor();
        });

        UIAutoScanFragment page = TestKit.enginePage(activity, UIAutoScanFragment.class);
        TestKit.tapButton(activity, UIConfig.STD_TEXT_BTN_AI_SCAN);
        TestKit.waitFor(() -> codes.size() == 1);
        // peek reads the first code without taking it, so codes.size() still counts both answers
        // later.
        assertEquals(UIConfig.enum_AutoScanBtnResult.AutoScan_Start, (long) codes.peek());

        RecyclerView units = page.requireView().findViewById(R.id.recycler_view);
        // Row 1 showing the normal text means the last unit has reported, the point where the
        // rescan button is expected.
        TestKit.waitFor(() -> TestKit.findText(TestKit.row(units, 1), UIConfig.STD_TEXT_NORMAL) != null);
        TestKit.tapButton(activity, UIConfig.STD_TEXT_BUTTON_RESCAN);
        TestKit.waitFor(() -> codes.size() == 2);
        assertEquals(UIConfig.enum_AutoScanBtnResult.AutoScan_ReScan, (long) codes.toArray()[1]);
        // Lets the script reach destructor only after both codes have been checked.
        checked.countDown();
    }

    @Test
    public void scanWithARetriedUnitStillEnds() {
        LinkedBlockingQueue<Long> codes = new LinkedBlockingQueue<>();
        java.util.concurrent.CountDownLatch checked = new java.util.concurrent.CountDownLatch(1);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIAutoScanDelegate scan = UIAutoScanFragmentTest.twoUnitScan();
            codes.add(UIAutoScanFragmentTest.poll(scan));
            for (long unit = 0; unit < 2; unit++) {
                String name = unit == 0 ? "发动机" : "ABS";
                scan.SetItem(unit, name, UIConfig.STD_TEXT_SCANNING, 0);
                if (unit == 1) scan.SetItem(unit, name, UIConfig.STD_TEXT_SCANNING, 0); // the ABS unit is asked a second time
                scan.SetItem(unit, name, UIConfig.STD_TEXT_NORMAL, 0);
                scan.UpdateItemDtcInfo(unit, "[]");
            }
            codes.add(UIAutoScanFragmentTest.poll(scan));
            checked.await(30, java.util.concurrent.TimeUnit.SECONDS);
            scan.destructor();
        });

        UIAutoScanFragment page = TestKit.enginePage(activity, UIAutoScanFragment.class);
        TestKit.tapButton(activity, UIConfig.STD_TEXT_BTN_AI_SCAN);
        TestKit.waitFor(() -> codes.size() == 1);

        RecyclerView units = page.requireView().findViewById(R.id.recycler_view);
        TestKit.waitFor(() -> TestKit.findText(TestKit.row(units, 1), UIConfig.STD_TEXT_NORMAL) != null);
        TestKit.tapButton(activity, UIConfig.STD_TEXT_BUTTON_RESCAN);
        TestKit.waitFor(() -> codes.size() == 2);
        assertEquals(UIConfig.enum_AutoScanBtnResult.AutoScan_ReScan, (long) codes.toArray()[1]);
        checked.countDown();
    }

    @Test
    public void unitAddedAfterADeleteIsUpdatedByItsOwnId() {
        LinkedBlockingQueue<Long> codes = new LinkedBlockingQueue<>();
        java.util.concurrent.CountDownLatch checked = new java.util.concurrent.CountDownLatch(1);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIAutoScanDelegate scan = UIAutoScanFragmentTest.twoUnitScan();
            scan.DeleteItem(0);
            scan.AddItem("空调"); // the third unit added: id 2
            scan.SetItem(2, "空调", UIConfig.STD_TEXT_NORMAL, 0);
            codes.add(UIAutoScanFragmentTest.poll(scan));
            checked.await(30, java.util.concurrent.TimeUnit.SECONDS); // the page goes once the tap has laid out
            scan.destructor();
        });

        UIAutoScanFragment page = TestKit.enginePage(activity, UIAutoScanFragment.class);
        RecyclerView units = page.requireView().findViewById(R.id.recycler_view);
        TestKit.waitFor(() -> TestKit.findText(TestKit.row(units, 1), UIConfig.STD_TEXT_NORMAL) != null);
        TestKit.tapButton(activity, UIConfig.STD_TEXT_BTN_AI_SCAN); // the page goes, as the other cases leave it
        TestKit.waitFor(() -> codes.size() == 1);
        checked.countDown();
    }
}

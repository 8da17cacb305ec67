/*
 * Robolectric tests for the DataStream page. A scripted engine lambda builds the page with Init
 * and AddItem, changes values with SetValue, and polls Show for the user's actions. The test body
 * taps buttons and reads the view. The two sides meet through a queue of returned codes and a
 * flag, so each check can wait until the engine has reached the step it depends on.
 */
package cn.selranix.youshengpad2.ui.datastream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.R;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/** The engine's live data page (DataStream): values the engine sets, held while the user has frozen the page. */
@RunWith(RobolectricTestRunner.class)
public class UIDataStreamFragmentTest {

    /**
     * Calls Show until it returns something other than ID_NOTHING, so each call hands back exactly
     * one user action. There is no timeout, so a test that never taps anything would spin here
     * forever.
     */
    private static long poll(UIDataStreamDelegate stream) {
        long c;
        do {
            c = stream.Show();
        } while (c == UIConfig.ID_NOTHING);
        return c;
    }

    @Test
    public void frozenPageHoldsItsValuesUntilUnfrozen() {
        // Codes are queued in the order the engine got them (freeze, unfreeze, back), and the
        // assertions below depend on that order.
        LinkedBlockingQueue<Long> codes = new LinkedBlockingQueue<>();
        AtomicBoolean updated = new AtomicBoolean();
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIDataStreamDelegate stream = (UIDataStreamDelegate) NativeDiagEngine.page("DataStream");
            stream.Init("数据流");
            stream.AddItem("发动机转速", "0", "rpm");
            stream.AddItem("冷却液温度", "20", "℃");
            stream.SetValue(0, "812");
            // The first action the test makes is the freeze tap, so this is expected to be
            // ID_FREEZON.
            codes.add(poll(stream));
            // The new value is sent only after the freeze has been returned, so it reaches a page
            // that is already frozen.
            stream.SetValue(0, "900");
            updated.set(true);
            codes.add(poll(stream));
            codes.add(poll(stream));
            stream.destructor();
        });

        View page = TestKit.enginePage(activity, UIDataStreamFragment.class).requireView();
        TestKit.waitFor(() -> TestKit.findText(page, "812") != null);
        assertNotNull(TestKit.findText(page, "冷却液温度"));
        TestKit.tapButton(activity, UIConfig.STD_TEXT_BTN_FREEZE);
        // The test also waits for the flag. Otherwise it could check that 900 is absent before
        // SetValue(0, "900") had even run, and that check would prove nothing.
        TestKit.waitFor(() -> codes.size() == 1 && updated.get());
        assertEquals(UIConfig.ID_FREEZON, (long) codes.peek());
        assertNotNull(TestKit.findText(page, "812"));
        assertNull(TestKit.findText(page, "900"));

        TestKit.tapButton(activity, UIConfig.STD_TEXT_BTN_UNFREEZE);
        // After unfreezing, the value held back during the freeze must now appear.
        TestKit.waitFor(() -> codes.size() == 2 && TestKit.findText(page, "900") != null);
        TestKit.tapButton(activity, "返回");
        TestKit.waitFor(() -> codes.size() == 3);
        // Index 2 is the third code: the back tap that follows freeze and unfreeze.
        assertEquals(UIConfig.ID_BACK, (long) codes.toArray()[2]);
    }

    /** A value outside a range whose bounds are both below zero has its name shown in red. */
    @Test
    public void valueOutsideAColdRangeIsRed() {
        LinkedBlockingQueue<Long> codes = new LinkedBlockingQueue<>();
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIDataStreamDelegate stream = (UIDataStreamDelegate) NativeDiagEngine.page("DataStream");
            stream.Init("数据流");
            // The value 0 is above the upper bound of -10, so it lies outside the range whose
            // bounds are both negative.
            stream.AddItem("进气温度", "0", "℃", "-40~-10");
            // Only the back tap at the end of the test ends this poll.
            codes.add(poll(stream));
            stream.destructor();
        });

        View page = TestKit.enginePage(activity, UIDataStreamFragment.class).requireView();
        TestKit.waitFor(() -> TestKit.findText(page, "进气温度") != null);
        TextView name = TestKit.findText(page, "进气温度");
        // The item name's text colour must match the red_error resource.
        assertEquals(page.getResources().getColor(R.color.red_error), name.getCurrentTextColor());
        TestKit.tapButton(activity, "返回");
        TestKit.waitFor(() -> codes.size() == 1);
    }
}

/*
 * Checks the engine's vehicle selection page across two Show calls. Level 0 has no options and
 * level 1 has two, and the options pop-up appears without a tap. The test picks 速腾, so the first
 * Show returns and the chosen map is read. The script then enables OK and shows the page again,
 * and the test taps 确定.
 */
package cn.selranix.youshengpad2.ui.car;

import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.selranix.nativeengine.NativeDiagEngine;
import cn.selranix.youshengpad2.ui.UIConfig;
import cn.selranix.youshengpad2.ui.UIMainActivity;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.TestKit;

/** The engine's vehicle selection (VehicleSelect): levels on the left, a level's options in a pop-up, then OK. */
@RunWith(RobolectricTestRunner.class)
public class UINewVehicleSelectFragmentTest {

    @Test
    public void pickedOptionAndOkGoToTheEngine() {
        LinkedBlockingQueue<Long> codes = new LinkedBlockingQueue<>();
        AtomicReference<Map<Long, String>> picked = new AtomicReference<>();
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIVehicleSelectDelegate select = (UIVehicleSelectDelegate) NativeDiagEngine.page("VehicleSelect");
            select.Init("车型选择");
            // A level with an empty options array shows only its label and current value.
            select.AddItem(0, new String[] {"品牌", "大众"}, new String[0]);
            select.AddItem(1, new String[] {"车型", "请选择"}, new String[] {"朗逸", "速腾"});
            long code = select.Show();
            // The map is read right after the first Show returns, so it holds the choice that made
            // Show return.
            picked.set(new java.util.HashMap<>(select.GetRightRetMap()));
            codes.add(code);
            // OK is enabled only after a choice, so the second Show can be answered with 确定.
            select.SetOkBtnStatus(true);
            codes.add(select.Show());
            select.destructor();
        });

        TestKit.enginePage(activity, UINewVehicleSelectFragment.class);
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View options = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestKit.waitFor(() -> TestKit.findText(options, "速腾") != null);
        View option = TestKit.findText(options, "速腾");
        while (!option.isClickable()) option = (View) option.getParent();
        TestKit.tap(option);

        TestKit.waitFor(() -> codes.size() == 1);
        assertEquals(UIConfig.BT_USER + 1, (long) codes.peek());
        // The map is keyed by level, so the choice made for level 1 is 1L mapped to "速腾".
        assertEquals(Map.of(1L, "速腾"), picked.get());

        TestKit.tapButton(activity, "确定");
        TestKit.waitFor(() -> codes.size() == 2);
        // OK is expected to return 1.
        assertEquals(1L, (long) codes.toArray()[1]);
    }
}

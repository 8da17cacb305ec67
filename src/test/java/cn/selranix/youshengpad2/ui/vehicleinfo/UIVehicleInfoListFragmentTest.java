/*
 * Tests the engine's vehicle information page. The callback acting as the engine adds two
 * name/value rows and blocks in Show. The test checks that both values are on screen, presses the
 * back button and expects Show to return the back code.
 */
package cn.selranix.youshengpad2.ui.vehicleinfo;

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

/** The engine's vehicle information page (VehicleInfoList). */
@RunWith(RobolectricTestRunner.class)
public class UIVehicleInfoListFragmentTest {

    @Test
    public void vehicleInfoIsShownAndBackGoesToTheEngine() {
        // Long.MIN_VALUE means Show has not returned yet.
        AtomicLong code = new AtomicLong(Long.MIN_VALUE);
        UIMainActivity activity = TestKit.openDiagnosis(() -> {
            UIVehicleInfoListDelegate info = (UIVehicleInfoListDelegate) NativeDiagEngine.page("VehicleInfoList");
            info.Init("车辆信息");
            info.AddItem("VIN", "LSVAA4182E2184411");
            info.AddItem("发动机", "EA211");
            // Show blocks until the page is left, so its return value is stored directly.
            code.set(info.Show());
            info.destructor();
        });

        UIVehicleInfoListFragment page = TestKit.enginePage(activity, UIVehicleInfoListFragment.class);
        // Waits until the rows have been drawn, then checks that the second value is shown too.
        TestKit.waitFor(() -> TestKit.findText(page.requireView(), "LSVAA4182E2184411") != null);
        assertNotNull(TestKit.findText(page.requireView(), "EA211"));
        TestKit.tapButton(activity, "返回");

        TestKit.waitFor(() -> code.get() != Long.MIN_VALUE);
        // Leaving by the back button makes Show return ID_BACK, not ID_OK.
        assertEquals(UIConfig.ID_BACK, code.get());
    }
}

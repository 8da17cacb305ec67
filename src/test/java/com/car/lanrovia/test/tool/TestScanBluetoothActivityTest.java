/*
 * Drives the developer Bluetooth scan through Robolectric's shadow LE scanner rather than a radio.
 * The adapter is enabled and the application registered before the scan screen is built. The test
 * then feeds scan results straight into the callback the screen registered. A box result must end
 * the scan and show the box name. Destroying the screen before any box is found must also remove
 * the callback.
 */
package com.car.lanrovia.test.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.talmedex.base.utils.ApplicationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import server.TestKit;

/** The developer Bluetooth scan stops at the first box (a name starting with YS_) and shows its name. */
@RunWith(RobolectricTestRunner.class)
public class TestScanBluetoothActivityTest {
    @Test
    public void scanFindsBox() {
        // The application is registered with ApplicationUtils before any screen is built.
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        // Enabled first; the scan button is tapped only after this.
        shadowOf(adapter).setEnabled(true);
        TestMainActivity menu = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        menu.findViewById(R.id.btn_ble_scan).performClick();
        // The scan screen is built from the intent the menu's click started, so it gets whatever
        // extras the menu passes.
        TestScanBluetoothActivity scan = Robolectric.buildActivity(TestScanBluetoothActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();

        TestKit.tap(scan.findViewById(R.id.btn_scan));
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        // The scan registered its callback with the shadow scanner; the test calls it directly to
        // stand for found devices.
        ScanCallback callback = scanner.getScanCallbacks().iterator().next();
        BluetoothDevice phone = adapter.getRemoteDevice("00:11:22:33:44:01");
        shadowOf(phone).setName("Pixel");
        BluetoothDevice box = adapter.getRemoteDevice("00:11:22:33:44:02");
        shadowOf(box).setName("YS_0A17");
        // A phone result comes before the box to show that a name without the YS_ prefix neither
        // stops the scan nor is shown.
        callback.onScanResult(1, new ScanResult(phone, null, -40, 0));
        callback.onScanResult(1, new ScanResult(box, null, -60, 0));

        assertEquals("YS_0A17", ((TextView) scan.findViewById(R.id.tv_result)).getText().toString());
        // An empty callback set means the scan was stopped once the box was found.
        assertTrue(scanner.getScanCallbacks().isEmpty());
    }

    @Test
    public void leavingStopsTheScan() {
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // Built directly, without the menu, since this test only needs a running scan.
        ActivityController<TestScanBluetoothActivity> scan = Robolectric.buildActivity(TestScanBluetoothActivity.class).setup();

        TestKit.tap(scan.get().findViewById(R.id.btn_scan));
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        assertFalse(scanner.getScanCallbacks().isEmpty());
        // Driving the screen to destroy must unregister the scan callback, which the next line
        // checks.
        scan.pause().stop().destroy(); // e.g. rotated while no box is found yet
        assertTrue(scanner.getScanCallbacks().isEmpty());
    }
}

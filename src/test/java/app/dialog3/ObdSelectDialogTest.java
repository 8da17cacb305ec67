package app.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bluetooth.BluetoothService;
import app.login.model.LoginModel;
import server.LocalServer;
import server.TestKit;

/**
 * Home tab, "select OBD": the app scans, finds the account's one dongle and links it (reset, baud-rate query, device
 * id, firmware version); the picker closes and the dongle counts as connected, until Bluetooth is turned off.
 */
@RunWith(RobolectricTestRunner.class)
public class ObdSelectDialogTest {
    @Test
    public void homeScanFindsAndLinksTheBoundDongle() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000031");
        TestKit.bindDongle(server, token, "A1B2C3D4E5F6");
        assertEquals(1, LoginModel.getInstance().getObdInfoList().size());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestKit.tap(main.findViewById(R.id.select_obd_bg));
        assertTrue(pickerShows());
        BluetoothService link = BluetoothService.getInstance();
        TestKit.waitFor(() -> link.isDeviceConnected() && link.deferredState == 2);
        assertEquals("A1B2C3D4E5F6", link.getDeviceSerial());
        assertEquals(LoginModel.getInstance().getObdInfoList().get(0).id, link.getCurrentObdId());
        assertEquals("2.1.0", link.getPendingId());
        assertFalse(pickerShows()); // the home closes the picker once linked

        // The user turns Bluetooth off: the link drops.
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        org.robolectric.Shadows.shadowOf(adapter).setEnabled(false);
        org.robolectric.RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(android.bluetooth.BluetoothAdapter.EXTRA_STATE, android.bluetooth.BluetoothAdapter.STATE_OFF));
        TestKit.waitFor(() -> !link.isDeviceConnected());
        assertEquals(0, link.commState);
    }

    /** Two of the account's dongles in reach: the picker lists each once. */
    @Test
    public void homeScanListsEachBoundDongleInReach() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000039");
        TestKit.bindDongle(server, token, "0A1B2CBB33C1");
        TestKit.bindDongle(server, token, "0A1B2CEE66F2");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestKit.tap(main.findViewById(R.id.select_obd_bg));
        TestKit.waitFor(() -> pickerShows() && ((androidx.recyclerview.widget.RecyclerView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
    }

    private static boolean pickerShows() {
        android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() && latest.findViewById(R.id.sureText) != null;
    }
}

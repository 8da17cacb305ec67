package app.bluetooth;

import static org.junit.Assert.assertFalse;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;
import server.TestKit;

/** The phone's Bluetooth is switched off while the box is linked: the app's state receiver drops the link. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothServiceTest {
    @Test
    public void bluetoothOffDropsTheLink() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.linkDongle(server, TestKit.signIn(server, "13800000061"), "A1B2C3D4E5F7");
        BluetoothService link = BluetoothService.getInstance();

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        TestKit.waitFor(() -> !link.isDeviceConnected());
        assertFalse(link.isReady());
    }
}

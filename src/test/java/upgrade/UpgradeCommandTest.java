package upgrade;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.car.lanrovia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.bluetooth.BluetoothService;
import app.dialog3.ObdSelectDialog;
import server.LocalServer;
import server.TestKit;

/**
 * Firmware upgrade while linking: the dongle runs 2.1.0, the platform offers 2.2.0; once the user agrees, the image is
 * downloaded and written to the dongle, which checks its MD5 and restarts on 2.2.0; the app links again and reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCommandTest {
    @Test
    public void aNewerFirmwareIsWrittenAndRunsAfterTheRestart() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000043");
        byte[] image = new byte[450]; // the version in its first three bytes, then the code
        Arrays.fill(image, (byte) 0x5A);
        image[0] = 2;
        image[1] = 2;
        image[2] = 0;
        server.publishFirmware("2.2.0", image);
        TestKit.bindDongle(server, token, "0A1B2C3D4E43");

        ObdSelectDialog.INSTANCE.show();
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("最新版本：2.2.0", ((android.widget.TextView) offer.findViewById(R.id.tv_new_version)).getText().toString());
        TestKit.tap(offer.findViewById(R.id.tv_confirm));

        BluetoothService link = BluetoothService.getInstance();
        TestKit.waitFor(() -> link.isDeviceConnected() && link.deferredState == 2 && "2.2.0".equals(link.getPendingId()));
    }

    /** A firmware image that fails to download: the upgrade dialog turns to its failure screen. */
    @Test
    public void aFailedDownloadShowsTheFailure() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000044");
        server.publish("obd_firmware", TestKit.json("version", "2.2.0", "file", server.url() + "/files/none")); // answered 404
        TestKit.bindDongle(server, token, "0A1B2C3D4E44");

        ObdSelectDialog.INSTANCE.show();
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && TestKit.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "固件升级失败") != null);
        BluetoothService.getInstance().disconnect(); // the other case links its own dongle
    }
}

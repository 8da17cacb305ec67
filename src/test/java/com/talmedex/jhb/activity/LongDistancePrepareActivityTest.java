package com.talmedex.jhb.activity;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.bluetooth.BluetoothService;
import server.TestKit;

/**
 * Remote service (my services > start): without a linked dongle the start stays disabled and the
 * dongle row opens the OBD picker; the remote session waits on the dongle.
 */
@RunWith(RobolectricTestRunner.class)
public class LongDistancePrepareActivityTest {
    @Test
    public void startWaitsForTheDongle() throws Exception {
        TestKit.start();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothService.getInstance().connected = false;

        ActivityJumper.openLongDistancePrepare("远程编程", "RS0001");
        LongDistancePrepareActivity screen = TestKit.follow(LongDistancePrepareActivity.class);
        assertFalse(screen.findViewById(R.id.long_distance_start).isEnabled());
        TestKit.tap(screen.findViewById(R.id.long_distance_prepare_obd));
        TestKit.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.sureText) != null;
        });
    }
}

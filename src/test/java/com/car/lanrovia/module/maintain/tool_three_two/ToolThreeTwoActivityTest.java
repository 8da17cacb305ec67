package com.car.lanrovia.module.maintain.tool_three_two;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.bluetooth.BluetoothService;
import app.telvitix.TelviTixManager;
import server.LocalServer;
import server.TestKit;

/** Tool 32: the start asks for the car's dongle first; with none linked the OBD picker shows. */
@RunWith(RobolectricTestRunner.class)
public class ToolThreeTwoActivityTest {
    @Test
    public void startAsksForTheDongle() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13800000034");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothService.getInstance().connected = false;
        TelviTixManager.getInstance().setCarCode("10000"); // BMW

        ActivityJumper.openToolThreeTwo(new OperationData());
        ToolThreeTwoActivity entry = TestKit.follow(ToolThreeTwoActivity.class);
        TestKit.tap(entry.findViewById(R.id.start_run));
        TestKit.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.sureText) != null;
        });
    }
}

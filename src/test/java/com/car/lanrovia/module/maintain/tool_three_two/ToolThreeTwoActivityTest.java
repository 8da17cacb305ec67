package com.car.lanrovia.module.maintain.tool_three_two;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.bluetooth.BluetoothService;
import app.login.model.CarBrandManager;
import app.telvitix.TelviTixManager;
import server.LocalServer;
import server.TestKit;

/**
 * Tool 32: the start asks for the car's dongle first; with none linked the OBD picker shows. Opened from
 * VW's engineering tool with the car read through the linked dongle, the start (once confirmed) opens the
 * program files.
 */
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

    @Test
    public void startOpensTheProgramFilesOnceTheCarIsRead() throws Exception {
        LocalServer server = TestKit.startWithCar("13800000041", 20000, "WVWZZZ3C", "帕萨特", "2018", "B8");
        server.grantFunctions("13800000041"); // the function is in the user's rights
        TestKit.loadScripts("vin.NoVin", "vin.Vin");
        CarBrandManager.getInstance().setBrandId("20000"); // picked on the main screen
        TelviTixManager.getInstance().setCarCode("20000");
        TestKit.runFreeFunction(server, "0A1B2C3D4E41", "21010", "工程师工具", "133", "13", () -> { }); // VW's engineering tool

        ToolThreeTwoActivity entry = Robolectric.buildActivity(ToolThreeTwoActivity.class,
                TestKit.waitForStart(ToolThreeTwoActivity.class)).setup().get();
        TestKit.tap(entry.findViewById(R.id.start_run));
        TestKit.tapInDialog(entry.getString(R.string.next_step)); // the function's checks again, past the attention notes
        TestKit.tapInDialog(entry.getString(R.string.sure)); // run it though the tool may not fit the car
        assertEquals("工程师工具", TestKit.waitForStart(ToolThreeTwoSelectFileActivity.class).getStringExtra("TYPE_FUNCTION_NAME"));
    }
}

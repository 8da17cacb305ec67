package com.car.lanrovia.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.data.OperationData;
import com.talmedex.base.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.bluetooth.BluetoothService;
import app.config.AppConfig;
import app.telvitix.TelviTixManager;

/**
 * Quick clear of DTCs: the engine hands the operation to the session (CarBridge.submitOperation),
 * which opens ClearDTCActivity; "start" runs it through TelviTixManager, and with no OBD linked the
 * chain stops at the OBD picker.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearDTCActivityTest {
    @Test
    public void startWithoutObdAsksForOne() throws Exception {
        SPUtils.getInstance().putInt("KEY_LOGIN_UID", 42);
        SPUtils.getInstance().putString("KEY_LOGIN_TOKEN", "token");
        SPUtils.getInstance().putString("KEY_LOGIN_TOKEN_4", "token4");
        // Bluetooth is on; no dongle is linked.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothService.getInstance().connected = false;
        TelviTixManager.getInstance().setCarCode("999990");
        OperationData data = new OperationData();
        data.functionLogicId = "999991";
        data.functionName = "清除故障码";

        AppConfig.getAppSession().submitOperation(data);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClearDTCActivity.class.getName(), started.getComponent().getClassName());
        ClearDTCActivity screen = Robolectric.buildActivity(ClearDTCActivity.class, started).setup().get();

        assertFalse(obdPickerShows());
        Thread.sleep(600); // taps within 500 ms of the last one are dropped
        screen.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(obdPickerShows());
    }

    private static boolean obdPickerShows() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() && latest.findViewById(R.id.sureText) != null;
    }
}

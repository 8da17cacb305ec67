package com.car.lanrovia.module.main;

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
import app.telvitix.TelviTixManager;
import server.LocalServer;
import server.TestKit;

/**
 * Quick clear of DTCs: Home's tile opens ClearDTCActivity with the operation; "start" runs it
 * through TelviTixManager. With no OBD linked the
 * chain stops at the OBD picker; once the account's dongle is linked it reads the car and stops
 * at the expired-package prompt (no OBD package is bought).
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

        ClearDTCActivity screen = open(data);

        assertFalse(obdPickerShows());
        Thread.sleep(600); // taps within 500 ms of the last one are dropped
        screen.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(obdPickerShows());
    }

    @Test
    public void startOnceLinkedStopsAtTheExpiredPackage() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000032");
        OperationData data = new OperationData();
        data.functionLogicId = "999991";
        data.functionName = "清除故障码";
        ClearDTCActivity screen = TestKit.openLinkedClear(server, token, data, "0A1B2C3D4E5F");

        TestKit.tap(screen.findViewById(R.id.start));
        // The demo car is read (its VIN skips the car lookup); the rights check then finds the package expired.
        String expired = screen.getString(R.string.expire_odb_tip);
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestKit.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), expired) != null);
        assertFalse(obdPickerShows());
        android.view.View go = TestKit.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.go_now));
        while (!go.isClickable()) go = (android.view.View) go.getParent();
        TestKit.tap(go);
        TestKit.follow(com.car.lanrovia.module.user_center.info.MealActivity.class);
    }

    /** A VW: the car is read and confirmed, then the scripts clear the codes of the units in the app's address table. */
    @Test
    public void volkswagenClearRunsOnTheUnits() throws Exception {
        LocalServer server = TestKit.startWithCar("13800000043", 20000, "WVWZZZ3C", "帕萨特", "2018", "B8");
        server.grantFunctions("13800000043");
        TestKit.loadScripts("vin.NoVin", "vin.Vin", "vw.Clear");
        app.login.model.CarBrandManager.getInstance().setBrandId("20000"); // picked on the main screen
        TelviTixManager.getInstance().setCarCode("20000");
        OperationData data = new OperationData();
        data.functionLogicId = "20001";
        data.functionName = "清除故障码";
        data.functionId = "31";
        data.functionGroupId = "1";
        data.goodsInfo = new com.lanrovia.interfaces.JHB.result.GoodsInfo();
        data.goodsInfo.sales_price = "0";
        TestKit.linkDongle(server, app.login.model.LoginModel.getInstance2().getLoginToken(), "0A1B2C3D4E62");
        ClearDTCActivity screen = open(data);

        TestKit.tap(screen.findViewById(R.id.start));
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.carPlatformName) != null);
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        TestKit.tapInDialog(screen.getString(R.string.next_step)); // the attention notes
        String done = screen.getString(R.string.operate_success);
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && TestKit.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), done) != null);
        BluetoothService.getInstance().disconnect(); // no link left for the next test (the app then loads the vehicle scripts anew)
    }

    /** Opens the screen as Home's "快删故障" tile does (HomeFunctionItemBinder). */
    private static ClearDTCActivity open(OperationData data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClearDTCActivity.class);
        intent.putExtra("KEY_OPERATION_DATA", data);
        return Robolectric.buildActivity(ClearDTCActivity.class, intent).setup().get();
    }

    private static boolean obdPickerShows() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() && latest.findViewById(R.id.sureText) != null;
    }
}

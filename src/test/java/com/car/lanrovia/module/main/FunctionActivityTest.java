package com.car.lanrovia.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.bluetooth.BluetoothService;
import app.login.model.CarBrandManager;
import server.LocalServer;
import server.TestKit;

/**
 * Home's function tiles open FunctionActivity on the brand's functions of one group (from the server's function
 * list). A fault-diagnosis item runs through TelviTixManager, whose brand controller hands fault reading on to
 * FaultDiagnosisStartActivity; a special function needs the account's dongle linked and the car read, and then
 * stops at the expired package (none is bought).
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionActivityTest {
    @Test
    public void tileListsBrandFunctionsAndTapStartsFaultReading() throws Exception {
        LocalServer server = TestKit.start();
        server.publish("function", TestKit.json("car_brand_id", 999990, "list", "fault_diagnosis_list", "name", "读取故障码",
                "summary", "读取并查询故障码", "func_logic_id", "999992", "func_group_id", "1"));
        FunctionActivity screen = TestKit.openFunctionGroup(server, "999990", "演示车", "故障诊断", 3);
        assertTrue(CarBrandManager.getInstance().isLogicType999990());

        View row = TestKit.row(screen.findViewById(R.id.recyclerView), 0);
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("读取故障码", ((TextView) row.findViewById(R.id.title)).getText().toString());

        TestKit.tap(row.findViewById(R.id.background));
        Intent next = TestKit.waitForStart(FaultDiagnosisStartActivity.class);
        assertEquals("读取故障码", ((OperationData) next.getSerializableExtra("KEY_OPERATION_DATA")).functionName);
    }

    @Test
    public void specialFunctionLinksTheBoundObdReadsTheCarAndStopsAtTheExpiredPackage() throws Exception {
        LocalServer server = TestKit.start();
        FunctionActivity screen = readCarOnSpecialTap(server, "13800000044", "0A1B2C3D4E44", "20000", "大众", "20004", "帕萨特", "B8");
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        assertTrue(BluetoothService.getInstance().isReady());

        TestKit.tap(TestKit.row(screen.findViewById(R.id.recyclerView), 0).findViewById(R.id.background));
        String expired = screen.getString(R.string.expire_odb_tip);
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestKit.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), expired) != null);
    }

    /** A function the user bought a use of (a test's sale: nothing is sold here) offers 已购订单; its dialog lists the order, unused. */
    @Test
    public void boughtFunctionListsItsOrder() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13800000047");
        int function = server.publish("function", TestKit.json("car_brand_id", 170000, "list", "special_func_list", "name", "日产节气门匹配",
                "func_logic_id", "170404", "func_group_id", "2"));
        String order = server.sellFunction("13800000047", function, 2);
        FunctionActivity screen = TestKit.openFunctionGroup(server, "170000", "日产", "特殊功能", 2);

        TestKit.tapText(screen, "已购订单");
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_shop) != null);
        View row = TestKit.row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_shop), 0);
        assertEquals("日产节气门匹配", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("订单号：" + order, ((TextView) row.findViewById(R.id.tv_order_number)).getText().toString());
        assertEquals("未使用", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }

    /**
     * Toyota's controller (as Nissan's and Mitsubishi's) names the platform "other" for a read VIN when none is set, where
     * Volkswagen's keeps the platform its scripts read: a car the platform knows without a chassis code is kept (for
     * Volkswagen it would end at the parse-failed prompt), and "other" is its chassis from then on.
     */
    @Test
    public void toyotaKeepsACarWithoutChassisCodeUnderPlatformOther() throws Exception {
        LocalServer server = TestKit.start();
        readCarOnSpecialTap(server, "13800000045", "0A1B2C3D4E45", "150000", "丰田", "150404", "凯美瑞", null);
        assertEquals("other", app.telvitix.TelviTixManager.getInstance().getName());
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        assertTrue(BluetoothService.getInstance().isReady());
    }

    /**
     * With the car model (chassis may be null) and a special function of the brand published and the account's dongle
     * bound, opens the brand's special functions; the first tap links the dongle through the OBD picker, the second reads
     * the car (VIN from the scripts, car/car_info): returns once the car confirm prompt shows the platform.
     */
    private static FunctionActivity readCarOnSpecialTap(LocalServer server, String mobile, String serial, String brand,
            String brandName, String logicId, String platform, String chassis) throws Exception {
        BluetoothService link = BluetoothService.getInstance();
        link.disconnect(); // no link left from another test
        String token = TestKit.signIn(server, mobile);
        server.publish("car_model", TestKit.json("brand_id", Integer.parseInt(brand), "vin_prefix", "WVWZZZ3C",
                "car_platform_name", platform, "model_year", "2018", "chassis_code", chassis));
        TestKit.loadScripts("vin.NoVin", "vin.Vin"); // the car gives its VIN
        TestKit.bindDongle(server, token, serial);
        server.publish("function", TestKit.json("car_brand_id", Integer.parseInt(brand), "list", "special_func_list", "name", brandName + "节气门匹配",
                "summary", "节气门自学习", "func_logic_id", logicId, "func_group_id", "2"));
        FunctionActivity screen = TestKit.openFunctionGroup(server, brand, brandName, "特殊功能", 2);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        TestKit.waitFor(() -> (brandName + "节气门匹配").contentEquals(((TextView) TestKit.row(rows, 0).findViewById(R.id.title)).getText())); // not another test's brand

        TestKit.tap(TestKit.row(rows, 0).findViewById(R.id.background));
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.sureText) != null); // the OBD picker
        TestKit.waitFor(() -> link.isDeviceConnected() && link.deferredState == 2 && !link.hasActiveScan()); // it links the account's dongle

        TestKit.tap(TestKit.row(rows, 0).findViewById(R.id.background)); // the car is read first: the car confirm prompt shows it
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.carPlatformName) != null
                && platform.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.carPlatformName)).getText()));
        return screen;
    }
}

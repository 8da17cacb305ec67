package com.car.lanrovia.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.car.lanrovia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.bluetooth.BluetoothService;
import app.state.SettingsHolder;
import server.LocalServer;
import server.TestKit;

/**
 * Fault reading of a real brand, as its fault-diagnosis tile opens it, past the checks (the account's dongle linked
 * through the picker, the car read, the function in the user's rights, the attention prompt): a Benz (brand logic 30000)
 * has its control units asked from the car (EcuListInfoManager: the platform's list, the vehicle scripts' read, the units
 * that answered) and their codes read and looked up (DtcListInfoManager); the report opens with each code, its text and
 * its unit. Read again from the same screen (back from the report, the link and the car kept), the codes are read anew.
 */
@RunWith(RobolectricTestRunner.class)
public class FaultDiagnosisStartActivityTest {
    @Test
    public void benzReadsTheCodesOfTheUnitsThatAnswer() throws Exception {
        LocalServer server = TestKit.start();
        server.publish("car_model", TestKit.json("brand_id", 30000, "vin_prefix", "WVWZZZ3C", "car_platform_name", "C级",
                "model_year", "2018", "chassis_code", "W205"));
        server.publish("ecu", TestKit.json("brand_id", 30000, "name", "发动机", "send_address", "7E0", "receive_address", "7E8"));
        server.publish("ecu", TestKit.json("brand_id", 30000, "name", "变速箱", "send_address", "7E1", "receive_address", "7E9")); // not in the car
        server.publish("dtc", TestKit.json("brand_id", 30000, "dtc", "P0301", "content", "1缸失火"));
        TestKit.loadScripts("vin.NoVin", "vin.Vin", "benz.Dtc"); // the car: its VIN, unit 7E0 with P0301 and U0100
        BluetoothService link = BluetoothService.getInstance();
        String token = TestKit.signIn(server, "13800000046");
        server.grantFunctions("13800000046"); // the function is in the user's rights (a test's grant)
        server.publish("function", TestKit.json("car_brand_id", 30000, "list", "fault_diagnosis_list", "name", "故障诊断",
                "summary", "读取并查询故障码", "func_logic_id", "30005", "func_logic_name", "读取故障码", "func_group_id", "1"));
        TestKit.bindDongle(server, token, "0A1B2C3D4E46");
        FunctionActivity functions = TestKit.openFunctionGroup(server, "30000", "奔驰", "故障诊断", 3);
        TestKit.tap(TestKit.row(functions.findViewById(R.id.recyclerView), 0).findViewById(R.id.background));
        Intent opened = TestKit.waitForStart(FaultDiagnosisStartActivity.class);
        FaultDiagnosisStartActivity start = Robolectric.buildActivity(FaultDiagnosisStartActivity.class, opened).setup().get();

        TestKit.tap(start.findViewById(R.id.tv_tips)); // no link yet: the OBD picker links the account's dongle
        TestKit.waitFor(() -> link.isDeviceConnected() && link.deferredState == 2 && !link.hasActiveScan());
        TestKit.tap(start.findViewById(R.id.tv_tips)); // the car is read and confirmed
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.carPlatformName) != null
                && "C级".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.carPlatformName)).getText()));
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        TestKit.tapInDialog(start.getString(R.string.next_step)); // the attention prompt
        TestKit.tapInDialog("确定"); // 确认进行故障诊断操作

        TestKit.waitForStart(FaultDiagnosisActivity.class);
        List<SettingsHolder.Entry> codes = SettingsHolder.getInstance().getEntries();
        assertEquals(2, codes.size());
        assertEquals("P0301", codes.get(0).path);
        assertEquals("1缸失火", codes.get(0).label);
        assertEquals("发动机", codes.get(0).name);
        assertEquals("U0100", codes.get(1).path);
        assertNull(codes.get(1).label); // the platform has no text for it

        SettingsHolder.getInstance().setEntries(null); // a second reading, nothing left of the first
        TestKit.tap(start.findViewById(R.id.tv_tips)); // the car is still read: straight to the attention prompt
        TestKit.tapInDialog(start.getString(R.string.next_step));
        TestKit.tapInDialog("确定");
        TestKit.waitFor(() -> SettingsHolder.getInstance().getEntries() != null && SettingsHolder.getInstance().getEntries().size() == 2);
    }
}

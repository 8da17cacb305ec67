package com.car.lanrovia.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.car.lanrovia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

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
        // the car: unit 7E0 with P0301 and U0100
        FaultDiagnosisStartActivity start = TestKit.readFaults(server, "13800000046", "0A1B2C3D4E46", "30000", "奔驰", "30005", "C级", "benz.Dtc");

        List<SettingsHolder.Entry> codes = reportedCodes();
        assertEquals("发动机", codes.get(0).name);
        assertNull(codes.get(1).label); // the platform has no text for it

        SettingsHolder.getInstance().setEntries(null); // a second reading, nothing left of the first
        TestKit.tap(start.findViewById(R.id.tv_tips)); // the car is still read: straight to the attention prompt
        TestKit.tapInDialog(start.getString(R.string.next_step));
        TestKit.tapInDialog("确定");
        TestKit.waitFor(() -> SettingsHolder.getInstance().getEntries() != null && SettingsHolder.getInstance().getEntries().size() == 2);
    }

    /** A Benz whose code read fails: the user is told the reading failed. */
    @Test
    public void benzFailedReadIsReported() throws Exception {
        LocalServer server = TestKit.start();
        server.publish("car_model", TestKit.json("brand_id", 30000, "vin_prefix", "WVWZZZ3C", "car_platform_name", "C级",
                "model_year", "2018", "chassis_code", "W205"));
        server.publish("ecu", TestKit.json("brand_id", 30000, "name", "发动机", "send_address", "7E0", "receive_address", "7E8"));
        FaultDiagnosisStartActivity start = TestKit.readFaults(server, "13800000049", "0A1B2C3D4E49", "30000", "奔驰", "30005", "C级", "benz.DtcFails");

        TestKit.waitFor(() -> start.getString(R.string.str_prepare_connect_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A Porsche (its controller asks the scripts for the codes of the units in the app's address table, and names its
     * mode "normal") has the codes read looked up on the platform by unit variant (device/fault_code_list).
     */
    @Test
    public void porscheLooksTheCodesUpByUnitVariant() throws Exception {
        LocalServer server = TestKit.start();
        server.publish("car_model", TestKit.json("brand_id", 40000, "vin_prefix", "WVWZZZ3C", "car_platform_name", "卡宴",
                "model_year", "2018", "chassis_code", "9YA"));
        server.publish("dtc", TestKit.json("brand_id", 40000, "dtc", "P0301", "content", "1缸失火"));
        // the car: unit 7E0 (variant DME9X) with P0301 and U0100
        TestKit.readFaults(server, "13800000048", "0A1B2C3D4E48", "40000", "保时捷", "40008", "卡宴", "porsche.Dtc");

        assertEquals("", reportedCodes().get(1).label); // the platform has no text for it
    }

    /** The codes the report opens with: the car's P0301 with the platform's text, then U0100. */
    private static List<SettingsHolder.Entry> reportedCodes() {
        TestKit.waitForStart(FaultDiagnosisActivity.class);
        List<SettingsHolder.Entry> codes = SettingsHolder.getInstance().getEntries();
        assertEquals(2, codes.size());
        assertEquals("P0301", codes.get(0).path);
        assertEquals("1缸失火", codes.get(0).label);
        assertEquals("U0100", codes.get(1).path);
        return codes;
    }
}

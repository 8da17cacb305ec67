package com.car.lanrovia.module.vo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.google.gson.JsonObject;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.telvitix.TelviTixManager;
import callback.OperationCallback;
import coding.CodingDataManager;
import server.LocalServer;
import server.TestKit;

/**
 * BMW coding: from the VO editor the car's control units (the platform's modules, read through the
 * coding scripts as test data) are read and listed by name; each one's software unit (SWFL, whose
 * coding files are written) is picked on the CAFD screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FACodeECUActivityTest {
    private static final String VIN = "WBA8E9C50GK123456";

    @Test
    public void controlUnitsListedByName() throws Exception {
        FACodeECUActivity ecus = openControlUnits(TestKit.start(), true);
        RecyclerView list = ecus.findViewById(R.id.vo_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(TestKit.findText(TestKit.row(list, 0), "车身域控制器", true));
    }

    /** A tap on a control unit opens its software units; the one picked there comes back as its coding key. */
    @Test
    public void softwareUnitPickedForAControlUnit() throws Exception {
        FACodeECUActivity ecus = openControlUnits(TestKit.start(), true);
        TestKit.tap(TestKit.row(ecus.findViewById(R.id.vo_list), 0).findViewById(R.id.actionRoot));
        FACodeCAFDActivity cafds = TestKit.follow(FACodeCAFDActivity.class);
        RecyclerView list = cafds.findViewById(R.id.recyclerView);
        TestKit.waitFor(() -> list.getAdapter() != null);
        TestKit.tap(TestKit.row(list, 1).findViewById(R.id.actionRoot));
        TitleBar bar = cafds.findViewById(R.id.titleBar);
        TestKit.tap(bar.findViewById(R.id.leftImage));

        assertEquals(1000, shadowOf(cafds).getResultCode());
        assertEquals("SWFL_00001a2c_003_000_001", shadowOf(cafds).getResultIntent().getStringExtra(FACodeCAFDActivity.KEY));
        assertEquals("SWFL_00001a2c_003_000_001", CodingDataManager.getInstance().getDefaultCafdKey("40"));
    }

    /** Coding a ticked control unit over the linked box: the VO change is uploaded, its coding files are backed up for the car, then written; the success page shows. */
    @Test
    public void tickedControlUnitCoded() throws Exception {
        LocalServer server = TestKit.start();
        server.publish("car_model", TestKit.json("brand_id", 10000, "vin_prefix", "WBA8E", "car_platform_name", "3系",
                "model_year", "2016", "chassis_code", "F30"));
        String token = TestKit.signIn(server, "13800000073");
        TestKit.loadBmwCar(false);
        TestKit.runBrandFunction(server, token, "00000B2C3D", "10003", d -> d.findViewById(R.id.carPlatformName) != null); // the linked box has read the car
        FACodeECUActivity ecus = openControlUnits(server, false);
        TestKit.tap(TestKit.row(ecus.findViewById(R.id.vo_list), 0).findViewById(R.id.iv_select));
        TestKit.tap(ecus.findViewById(R.id.start));
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.checkbox) != null);
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // the FA itself is not written

        assertEquals(Collections.singletonList("40"), CodingDataManager.getInstance().getCodeModules());
        TestKit.waitFor(() -> CodingDataManager.getInstance().getCodeModules().isEmpty()); // the result is in: the choice is reset
        assertEquals(VIN, server.records("coding/upload_vo_record").get(0).get("car_vin").getAsString());
        JsonObject backup = server.records("backup_file").get(0);
        assertEquals(VIN, backup.get("car_vin").getAsString());
        assertEquals("CAFD_000012a4_005_001_002", backup.get("filename").getAsString());
        assertTrue(backup.get("content").getAsString().contains("CPS-0001"));
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.result_content) != null);
        Dialog result = ShadowDialog.getLatestDialog(); // the coding dialog's success page, with the caller's text
        assertEquals(result.getContext().getString(R.string.function_fa_code), ((TextView) result.findViewById(R.id.result_content)).getText().toString());
        assertTrue(result.findViewById(R.id.result_content).isShown());
        TestKit.tap(result.findViewById(R.id.right_button));
        TestKit.waitForStart(FACodeReadActivity.class); // back to the FA start
    }

    /**
     * Reads the car's FA and control units through the coding scripts (test data; loaded and read here unless loaded),
     * then opens the VO editor's control-unit list.
     */
    private FACodeECUActivity openControlUnits(LocalServer server, boolean load) throws Exception {
        JsonObject module = new JsonObject();
        module.addProperty("car_brand_id", 10000);
        module.addProperty("logic_name", "40");
        module.addProperty("name", "车身域控制器");
        server.publish("vehicle_module", module);
        if (load) TestKit.loadBmwCar(true);
        CodingDataManager.getInstance().initVO(); // as the FA start screen does before the editor

        OperationData fa = new OperationData();
        fa.functionLogicId = "10013"; // BMW's FA coding
        fa.functionName = "FA编码";
        fa.functionId = "130"; // as the function list gives it
        fa.functionGroupId = "13";
        TelviTixManager.getInstance().execute(fa, new OperationCallback() { // the controller keeps the operation, opens the FA screen
        });
        ActivityJumper.openFaCodeEdit(fa); // as that screen's edit button does
        FACodeEditActivity editor = TestKit.follow(FACodeEditActivity.class);
        TestKit.tap(editor.findViewById(R.id.already_selected)); // read the control units

        return Robolectric.buildActivity(FACodeECUActivity.class, TestKit.waitForStart(FACodeECUActivity.class)).setup().get();
    }
}

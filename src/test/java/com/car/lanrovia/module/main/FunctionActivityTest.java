package com.car.lanrovia.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.login.model.CarBrandManager;
import server.LocalServer;
import server.TestKit;

/**
 * Home's fault-diagnosis tile opens FunctionActivity on the brand's fault-diagnosis functions (from
 * the server's function list); tapping one runs it through TelviTixManager, whose brand controller
 * hands fault reading on to FaultDiagnosisStartActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionActivityTest {
    @Test
    public void tileListsBrandFunctionsAndTapStartsFaultReading() throws Exception {
        LocalServer server = LocalServer.start();
        server.publish("brand", TestKit.json("brand_id", "999990", "logic_id", "999990", "name", "演示车"));
        server.publish("function", TestKit.json("car_brand_id", 999990, "list", "fault_diagnosis_list", "name", "读取故障码",
                "summary", "读取并查询故障码", "func_logic_id", "999992", "func_group_id", "1"));

        // What HomeFragment.goFaultDiagnosis starts.
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), FunctionActivity.class)
                .putExtra("title", "故障诊断").putExtra("type", 3);
        FunctionActivity screen = Robolectric.buildActivity(FunctionActivity.class, tile).setup().get();
        CarBrandManager brands = CarBrandManager.getInstance();
        brands.requestBrandList(); // the list may have been loaded earlier in the run, before the brand was published
        for (int i = 0; i < 200 && brands.getBrandsByGroup().values().stream()
                .flatMap(java.util.List::stream).noneMatch(b -> "999990".equals(b.id)); i++) idle();
        assertTrue(brands.setBrandId("999990"));
        assertTrue(brands.isLogicType999990());
        for (int i = 0; i < 200 && brands.getFaultDiagnosisFunctions().isEmpty(); i++) idle();

        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("读取故障码", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());

        Thread.sleep(600); // rows ignore taps within 500 ms of the last tap anywhere

        rows.getChildAt(0).findViewById(R.id.background).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FaultDiagnosisStartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("读取故障码", ((OperationData) next.getSerializableExtra("KEY_OPERATION_DATA")).functionName);
    }

    @Test
    public void specialFunctionWithABoundObdAsksToLinkIt() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000044");
        TestKit.bindDongle(server, token, "0A1B2C3D4E44");
        server.publish("brand", TestKit.json("brand_id", "999990", "logic_id", "999990", "name", "演示车"));
        server.publish("function", TestKit.json("car_brand_id", 999990, "list", "special_func_list", "name", "节气门匹配",
                "summary", "节气门自学习", "func_logic_id", "999994", "func_group_id", "2"));
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), FunctionActivity.class)
                .putExtra("title", "特殊功能").putExtra("type", 2);
        FunctionActivity screen = Robolectric.buildActivity(FunctionActivity.class, tile).setup().get();
        CarBrandManager brands = CarBrandManager.getInstance();
        brands.requestBrandList();
        TestKit.waitFor(() -> brands.getBrandsByGroup().values().stream().flatMap(java.util.List::stream).anyMatch(b -> "999990".equals(b.id)));
        assertTrue(brands.setBrandId("999990"));
        TestKit.waitFor(() -> !brands.getSpecialFunctions().isEmpty());

        TestKit.tap(TestKit.row(screen.findViewById(R.id.recyclerView), 0).findViewById(R.id.background));
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.sureText) != null);
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

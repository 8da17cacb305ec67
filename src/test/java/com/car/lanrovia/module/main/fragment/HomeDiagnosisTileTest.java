package com.car.lanrovia.module.main.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.MainActivity;
import com.google.gson.JsonObject;
import com.talmedex.base.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.model.CarBrandManager;
import cn.selranix.youshengpad2.config.ConfigLoader;
import cn.selranix.youshengpad2.ui.UIMainActivity;
import server.LocalServer;
import server.TestKit;

/**
 * Home's 故障诊断 tile with a brand whose vehicle has a newer diagnosis package on the server: confirming the
 * update downloads and installs it; the next tap opens the diagnosis (UIMainActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDiagnosisTileTest {
    @Test
    public void tileInstallsTheBrandsPackageThenOpensTheDiagnosis() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000071");
        server.grantFunctions("13800000071");
        JsonObject brand = new JsonObject();
        brand.addProperty("brand_id", "999980");
        brand.addProperty("logic_id", "999980");
        brand.addProperty("name", "丰田");
        server.publish("brand", brand);
        for (String list : new String[]{"homepage_function_list", "fault_diagnosis_list"}) {
            JsonObject f = new JsonObject();
            f.addProperty("car_brand_id", 999980);
            f.addProperty("list", list);
            f.addProperty("name", "故障诊断");
            f.addProperty("func_logic_id", "999981");
            server.publish("function", f);
        }
        byte[] zip = TestKit.diagPackage("2.0.0");
        TestKit.publishDiagPackage(server, "999980", zip, zip);
        SPUtils.getInstance().putBoolean("KEY_IS_FIRST_INSTALL", false); // not the first start: the vehicle files stay
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CarBrandManager brands = CarBrandManager.getInstance();
        TestKit.waitFor(() -> brands.getBrandsByGroup().values().stream().flatMap(java.util.List::stream).anyMatch(b -> "999980".equals(b.id)));
        brands.setBrandId("999980");
        TestKit.linkDongle(server, token, "0A1B2C3D4E60");

        View root = main.getWindow().getDecorView();
        TestKit.waitFor(() -> TestKit.findText(root, "故障诊断") != null);
        TestKit.tap(((View) TestKit.findText(root, "故障诊断").getParent()).findViewById(R.id.background));
        TestKit.tapInDialog(main.getString(R.string.alert_button_diag_update_go));
        TestKit.waitFor(() -> "2.0.0".equals(ConfigLoader.INSTANCE.getVehicle2nd("TOYOTA").getVersion_2rd()));

        TestKit.tap(((View) TestKit.findText(root, "故障诊断").getParent()).findViewById(R.id.background));
        TestKit.waitForStart(UIMainActivity.class);
    }
}

package com.car.lanrovia.module.main.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.MainActivity;
import com.talmedex.base.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        TestKit.publishFunction(server, "999980", "homepage_function_list", "故障诊断", "999981");
        TestKit.publishFunction(server, "999980", "fault_diagnosis_list", "故障诊断", "999981"); // the one whose rights the tile checks
        byte[] zip = TestKit.diagPackage("2.0.0");
        TestKit.publishDiagPackage(server, "999980", zip, zip);
        SPUtils.getInstance().putBoolean("KEY_IS_FIRST_INSTALL", false); // not the first start: the vehicle files stay
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = TestKit.openMainWithBrand(server, "999980", "丰田");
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

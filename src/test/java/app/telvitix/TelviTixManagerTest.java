package app.telvitix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.ClearDTCActivity;
import com.lanrovia.interfaces.JHB.result.GoodsInfo;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;
import server.LocalServer;
import server.TestKit;

/** The rights chain of a function run (BaseTelviTix: login, OBD, rights, Rest.authenticate, attention). */
@RunWith(RobolectricTestRunner.class)
public class TelviTixManagerTest {
    /**
     * A function sold at no price skips the package check and asks the platform: refused until the user is granted,
     * then an important function is reported (work_order/report_with_func_use) and the attention dialog follows.
     */
    @Test
    public void freeFunctionIsAuthenticatedThenReportedAsImportant() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000641");
        OperationData data = new OperationData();
        data.functionLogicId = "999991";
        data.functionName = "清除故障码";
        data.functionId = "31";
        data.functionGroupId = "1";
        data.isImportant = 1;
        data.goodsInfo = new GoodsInfo();
        data.goodsInfo.sales_price = "0";
        AppConfig.getAppSession().submitOperation(data);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ClearDTCActivity screen = Robolectric.buildActivity(ClearDTCActivity.class, started).setup().get();
        TestKit.linkDongle(server, token, "0A1B2C3D4E60");
        TelviTixManager.getInstance().setCarCode("999990");
        AppConfig.getAppSession().submitOperation(data);

        TestKit.tap(screen.findViewById(R.id.start));
        waitForDialog(screen.getString(R.string.no_use_content));
        assertEquals(0, server.records("work_order/report_with_func_use").size());
        ShadowDialog.getLatestDialog().dismiss();

        server.grantFunctions("13800000641");
        TestKit.tap(screen.findViewById(R.id.start));
        waitForDialog(screen.getString(R.string.attention_before_read));
        assertEquals(31, server.records("work_order/report_with_func_use").get(0).get("func_id").getAsInt());
    }

    private static void waitForDialog(String text) {
        TestKit.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && TestKit.findText(d.getWindow().getDecorView(), text) != null;
        });
    }
}

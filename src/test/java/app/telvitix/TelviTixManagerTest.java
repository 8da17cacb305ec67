package app.telvitix;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.ClearDTCActivity;
import com.lanrovia.interfaces.JHB.result.GoodsInfo;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        ClearDTCActivity screen = TestKit.openLinkedClear(server, token, data, "0A1B2C3D4E60");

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

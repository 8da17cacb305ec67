/*
 * Runs functions on a ClearDTCActivity that TestKit opens already linked to a device, with a
 * different device id in each test. It checks the rights steps a run goes through before it
 * starts: a free function needs a platform grant, is reported as important and then shows the
 * attention dialog. A function that is in use but has no order opens a buy dialog that leads to a
 * web page. The server's records of work_order/report_with_func_use show whether a run was
 * reported. waitForDialog polls for a dialog that is showing the expected text.
 */
package app.telvitix;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.ClearDTCActivity;
import com.lanrovia.interfaces.JHB.result.GoodsInfo;
import com.lanrovia.interfaces.data.OperationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import callback.OperationCallback;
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
        // isImportant 1 makes a permitted run send a usage report.
        data.isImportant = 1;
        data.goodsInfo = new GoodsInfo();
        // A sales price of "0" makes the run skip the package check and ask the platform instead.
        data.goodsInfo.sales_price = "0";
        ClearDTCActivity screen = TestKit.openLinkedClear(server, token, data, "0A1B2C3D4E60");

        // Before any grant, the tap only brings up the no_use_content dialog, and no report for
        // function 31 is recorded.
        TestKit.tap(screen.findViewById(R.id.start));
        waitForDialog(screen.getString(R.string.no_use_content));
        assertEquals(false, server.records("work_order/report_with_func_use").stream().anyMatch(r -> r.get("func_id").getAsInt() == 31));
        // The refusal dialog is closed before the second attempt.
        ShadowDialog.getLatestDialog().dismiss();

        // After the grant, the same tap passes the rights checks, shows the attention dialog and
        // records function 31 as the first report.
        server.grantFunctions("13800000641");
        TestKit.tap(screen.findViewById(R.id.start));
        waitForDialog(screen.getString(R.string.attention_before_read));
        assertEquals(31, server.records("work_order/report_with_func_use").get(0).get("func_id").getAsInt());
    }

    /** A function the user has rights to but no order of (rights_package 0) is offered for sale, at the price of its goods. */
    @Test
    public void functionInUseWithoutAnOrderIsOfferedForSale() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000642");
        com.google.gson.JsonObject function = new com.google.gson.JsonObject();
        function.addProperty("car_brand_id", 999990);
        function.addProperty("list", "fault_diagnosis_list");
        function.addProperty("name", "清除故障码");
        // Publishing returns the new function's server id, which becomes the functionId of the
        // run, so the brand's function list and the run refer to the same function.
        String id = String.valueOf(server.publish("function", function));
        server.grantFunctions("13800000642");
        OperationData data = new OperationData();
        data.functionLogicId = "999991";
        data.functionName = "清除故障码";
        data.functionId = id;
        data.goodsInfo = new GoodsInfo();
        // The goods id 5 and price "30" come back below, in the buy dialog's text and the shop
        // URL.
        data.goodsInfo.goods_id = 5;
        data.goodsInfo.sales_price = "30";
        ClearDTCActivity screen = TestKit.openLinkedClear(server, token, data, "0A1B2C3D4E61");
        // Loads brand 999990's function list and waits until its first fault diagnosis function
        // reports is_use 1, so the run sees the function as in use.
        app.login.model.CarBrandManager brands = app.login.model.CarBrandManager.getInstance();
        brands.setBrandId("999990");
        brands.requestFunctionList();
        TestKit.waitFor(() -> !brands.getFaultDiagnosisFunctions().isEmpty() && brands.getFaultDiagnosisFunctions().get(0).getIs_use() == 1);

        TestKit.tap(screen.findViewById(R.id.start));
        // The dialog text carries the goods' price of 30.
        waitForDialog("购买本功能(¥30/车)");
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bg_buy_single));
        // Buying a single run opens WebViewActivity with a KEY_URL that holds goodId=5, and no
        // usage report is sent, because the function never ran.
        android.content.Intent web = TestKit.waitForStart(com.car.lanrovia.module.web.WebViewActivity.class);
        assertEquals(true, web.getStringExtra("KEY_URL").contains("goodId=5"));
        assertEquals(false, server.records("work_order/report_with_func_use").stream().anyMatch(r -> id.equals(r.get("func_id").getAsString())));
    }

    /** Batch coding while no brand controller is picked fails at once, as single coding does. */
    @Test
    public void batchCodingWithoutABrandControllerFails() {
        TelviTixManager.getInstance().setCarCode("1"); // a brand without a controller
        List<Boolean> results = new ArrayList<>();
        // The answer comes synchronously: the list holds exactly one false with no waiting, for an
        // empty list, an empty string and a null argument.
        TelviTixManager.getInstance().applyCodingBatch(new ArrayList<>(), "", null, new OperationCallback() {
            @Override
            public void onWriteCallback(boolean success, Object... args) {
                results.add(success);
            }
        });
        assertEquals(Collections.singletonList(false), results);
    }

    /**
     * Polls until the latest dialog is showing and its view tree contains the given text; an older
     * dialog does not count.
     */
    private static void waitForDialog(String text) {
        TestKit.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && TestKit.findText(d.getWindow().getDecorView(), text) != null;
        });
    }
}

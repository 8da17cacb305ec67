package com.car.lanrovia.module.maintain.remote_assistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;

import com.car.lanrovia.R;
import com.car.lanrovia.module.user_center.info.FeedbackActivity;
import com.car.lanrovia.module.web.WebViewActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiConfig;
import app.bluetooth.BluetoothService;
import app.telvitix.TelviTixManager;
import server.LocalServer;
import server.TestKit;

/**
 * Remote assistance: the entry's tips open the code generation only once the car's dongle is
 * ready; with none linked the check stops at the OBD picker (the generation waits on the dongle). The
 * install tips open the install preview page, the title's feedback the feedback form (as from a tool).
 * Opened from BMW's remote assistance with the car read through the linked dongle, the tips open the
 * code generation.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteAssistanceActivityTest {
    @Test
    public void tipsAskForTheDongleFirst() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13800000033");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothService.getInstance().connected = false;
        TelviTixManager.getInstance().setCarCode("999990");
        OperationData data = new OperationData();
        data.functionName = "DPF再生";
        data.functionId = "7";
        ActivityJumper.openRemoteAssistance(data);
        RemoteAssistanceActivity entry = TestKit.follow(RemoteAssistanceActivity.class);

        TestKit.tap(entry.findViewById(R.id.tv_tips));
        TestKit.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.sureText) != null;
        });
        for (android.content.Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(RemoteAssistanceGenerationActivity.class.getName(), i.getComponent() == null ? null : i.getComponent().getClassName());
        }
    }

    @Test
    public void installTipsOpenThePreviewAndFeedbackTheForm() throws Exception {
        TestKit.start();
        ActivityJumper.openRemoteAssistance(new OperationData());
        RemoteAssistanceActivity entry = TestKit.follow(RemoteAssistanceActivity.class);

        TestKit.tap(entry.findViewById(R.id.tv_install_tips));
        assertEquals(ApiConfig.getPreviewUrlType6(), TestKit.follow(WebViewActivity.class).getIntent().getStringExtra("KEY_URL"));
        TestKit.tapText(entry, entry.getString(R.string.setting_feedback));
        assertEquals("TYPE_FROM_TOOL", TestKit.follow(FeedbackActivity.class).getIntent().getStringExtra("KEY_FROM"));
    }

    @Test
    public void tipsOpenTheCodeGenerationOnceTheCarIsRead() throws Exception {
        LocalServer server = TestKit.startWithCar("13800000040", 10000, "WBA8E", "3系", "2016", "F30");
        server.grantFunctions("13800000040"); // the function is in the user's rights
        TestKit.loadBmwCar(false);
        TestKit.runFreeFunction(server, "00000B2C40", "11004", "远程协助", "132", "13", () -> { }); // BMW's remote assistance

        RemoteAssistanceActivity entry = Robolectric.buildActivity(RemoteAssistanceActivity.class,
                TestKit.waitForStart(RemoteAssistanceActivity.class)).setup().get();
        TestKit.tap(entry.findViewById(R.id.tv_tips));
        TestKit.tapInDialog(entry.getString(R.string.next_step)); // the function's checks again, past the attention notes
        assertEquals("远程协助", TestKit.waitForStart(RemoteAssistanceGenerationActivity.class).getStringExtra("TYPE_FUNCTION_NAME"));
    }
}

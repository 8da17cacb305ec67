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
}

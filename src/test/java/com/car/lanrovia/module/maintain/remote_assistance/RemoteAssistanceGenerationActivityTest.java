package com.car.lanrovia.module.maintain.remote_assistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.car.lanrovia.R;
import com.car.lanrovia.module.user_center.login.VerifyCodeLoginActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.lanrovia.interfaces.data.OperationData;
import com.talmedex.base.utils.XXTea;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import app.api.ApiConfig;
import app.login.model.LoginModel;
import app.proto.CommandType;
import app.proto.RemoteRoute;
import app.proto.ResultMessage;
import app.telvitix.TelviTixManager;
import callback.OperationCallback;
import proto.UserInfoMessage;
import server.LocalServer;
import server.TestKit;

/**
 * Remote assistance code: the scripts (test data in resources/lua) open the remote link and ask
 * for a TCP session; the code the relay answers (the test plays the remote relay, which is not
 * rebuilt) shows as the six id and four order boxes; once the engineer joins, the screen shows them
 * as connected and sends the app's user back.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the relay test first; the other leaves a login pending
public class RemoteAssistanceGenerationActivityTest {
    private static final String KEY = "XXTEA_KEY_PLACEHOLDER";

    @Test
    public void relayCodeIsShownAndTheEngineerConnects() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13800000061");
        server.stop(); // the relay holds the backend's port
        TestKit.Relay relay = TestKit.relay(URI.create(ApiConfig.SERVER).getPort());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TestKit.loadScripts("remote.Relay");

        ActivityJumper.openRemoteAssistanceGeneration("3", "100", "7", "DPF再生");
        RemoteAssistanceGenerationActivity screen = TestKit.follow(RemoteAssistanceGenerationActivity.class);

        TestKit.Link link = TestKit.relayLink(relay);
        RemoteRoute request = TestKit.relayRequest(link, CommandType.ConnectCar);
        ResultMessage asked = ResultMessage.fromByteString(ByteString.copyFrom(XXTea.decodeData1(request.getPayload().toByteArray(), KEY)));
        assertEquals(CommandType.TCP, asked.getStatus());
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(info);
        out.writeString(1, "K7Q2M9"); // the engineer's id
        out.writeString(2, "3051"); // and order
        out.flush();
        ResultMessage answer = ResultMessage.newBuilder().setStatus(CommandType.TCP).setPayload(ByteString.copyFrom(info.toByteArray())).build();
        TestKit.relayAnswer(link, CommandType.ConnectCar, answer.toByteArray());

        ViewGroup boxes = screen.findViewById(R.id.ll_remote_id_root);
        TestKit.waitFor(() -> "K7Q2M9".equals(shown(boxes)));
        assertEquals("3051", shown(screen.findViewById(R.id.ll_remote_order_root)));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_generating_up_root).getVisibility());

        // The engineer enters the code: the relay joins the session and passes on who they are.
        link.send(RemoteRoute.newBuilder().setType(CommandType.RefreshSession).setConnectionId(5).setServerId(9).build());
        UserInfoMessage engineer = UserInfoMessage.newBuilder().setUserCode(88).setUserAccount("13900000088").setUserToken("王工").build();
        TestKit.relayAnswer(link, CommandType.SendUserInfo, engineer.toByteArray());
        TestKit.waitFor(() -> TestKit.findText(screen.getWindow().getDecorView(), screen.getString(R.string.connect_to_engineer, "王工")) != null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_connected_up_root).getVisibility());
        request = TestKit.relayRequest(link, CommandType.SendUserInfo); // the app's user goes back to the engineer
        assertTrue(new String(XXTea.decodeData1(request.getPayload().toByteArray(), KEY), StandardCharsets.UTF_8).contains("13800000061"));
        screen.onBackPressed(); // a connected session ends only once the user confirms
        assertFalse(screen.isFinishing());
        link.close();
        relay.close();
    }

    /**
     * The screen sends the signed-in user (sendUserInfo takes no null mobile): its one opener, BMW's remote
     * assistance function (logic id 11004), asks a signed-out user to sign in before the entry opens.
     */
    @Test
    public void signedOutTheEntryAsksForTheLoginFirst() throws Exception {
        TestKit.start();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        LoginModel.getInstance2().logout(); // an earlier test of this JVM may have signed in
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // logout's own login screen
        TelviTixManager.getInstance().setCarCode("10000");
        OperationData data = new OperationData();
        data.functionLogicId = "11004";
        TelviTixManager.getInstance().execute(data, new OperationCallback() {
        });
        TestKit.waitForStart(VerifyCodeLoginActivity.class);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String shown(ViewGroup boxes) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < boxes.getChildCount(); i++) text.append(((TextView) boxes.getChildAt(i)).getText());
        return text.toString();
    }
}

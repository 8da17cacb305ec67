package com.car.lanrovia.module.maintain.remote_assistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.talmedex.base.utils.XXTea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import app.api.ApiConfig;
import app.proto.CommandType;
import app.proto.RemoteRoute;
import app.proto.ResultMessage;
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
public class RemoteAssistanceGenerationActivityTest {
    private static final String KEY = "XXTEA_KEY_PLACEHOLDER";

    @Test
    public void relayCodeIsShownAndTheEngineerConnects() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13800000061");
        server.stop(); // the relay holds the backend's port
        ServerSocket relay = new ServerSocket(URI.create(ApiConfig.SERVER).getPort(), 50, InetAddress.getLoopbackAddress()); // room for the HTTP knocks
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TestKit.loadScripts("remote.Relay");

        ActivityJumper.openRemoteAssistanceGeneration("3", "100", "7", "DPF再生");
        RemoteAssistanceGenerationActivity screen = TestKit.follow(RemoteAssistanceGenerationActivity.class);

        Socket[] relayed = new Socket[1];
        InputStream in = TestKit.relayLink(relay, relayed);
        Socket link = relayed[0];
        RemoteRoute request;
        do {
            request = RemoteRoute.parser().parseDelimitedFrom(in);
        } while (request.getType() != CommandType.ConnectCar);
        ResultMessage asked = ResultMessage.fromByteString(ByteString.copyFrom(XXTea.decodeData1(request.getPayload().toByteArray(), KEY)));
        assertEquals(CommandType.TCP, asked.getStatus());
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(info);
        out.writeString(1, "K7Q2M9"); // the engineer's id
        out.writeString(2, "3051"); // and order
        out.flush();
        ResultMessage answer = ResultMessage.newBuilder().setStatus(CommandType.TCP).setPayload(ByteString.copyFrom(info.toByteArray())).build();
        RemoteRoute.newBuilder().setType(CommandType.ConnectCar)
                .setPayload(ByteString.copyFrom(XXTea.encodeByteData1(answer.toByteArray(), KEY)))
                .build().writeDelimitedTo(link.getOutputStream());
        link.getOutputStream().flush();

        ViewGroup boxes = screen.findViewById(R.id.ll_remote_id_root);
        TestKit.waitFor(() -> "K7Q2M9".equals(shown(boxes)));
        assertEquals("3051", shown(screen.findViewById(R.id.ll_remote_order_root)));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_generating_up_root).getVisibility());

        // The engineer enters the code: the relay joins the session and passes on who they are.
        RemoteRoute.newBuilder().setType(CommandType.RefreshSession).setConnectionId(5).setServerId(9).build().writeDelimitedTo(link.getOutputStream());
        UserInfoMessage engineer = UserInfoMessage.newBuilder().setUserCode(88).setUserAccount("13900000088").setUserToken("王工").build();
        RemoteRoute.newBuilder().setType(CommandType.SendUserInfo)
                .setPayload(ByteString.copyFrom(XXTea.encodeByteData1(engineer.toByteArray(), KEY))).build().writeDelimitedTo(link.getOutputStream());
        link.getOutputStream().flush();
        TestKit.waitFor(() -> TestKit.findText(screen.getWindow().getDecorView(), screen.getString(R.string.connect_to_engineer, "王工")) != null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_connected_up_root).getVisibility());
        do {
            request = RemoteRoute.parser().parseDelimitedFrom(in);
        } while (request.getType() != CommandType.SendUserInfo); // the app's user goes back to the engineer
        assertTrue(new String(XXTea.decodeData1(request.getPayload().toByteArray(), KEY), StandardCharsets.UTF_8).contains("13800000061"));
        link.close();
        relay.close();
    }

    private static String shown(ViewGroup boxes) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < boxes.getChildCount(); i++) text.append(((TextView) boxes.getChildAt(i)).getText());
        return text.toString();
    }
}

package com.car.lanrovia.module.remotetool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.lanrovia.interfaces.data.OperationData;
import com.talmedex.base.utils.XXTea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiConfig;
import app.config.AppConfig;
import app.login.model.CarBrandManager;
import app.proto.CommandType;
import app.proto.RemoteRoute;
import app.proto.ResultMessage;
import app.telvitix.TelviTixManager;
import server.LocalServer;
import server.TestKit;

/**
 * Remote tool: the session hands on the remote link's id and order (as the engine does once the
 * remote tool logged in); the screen shows them box by box for the engineer, with the share tip.
 * From VW's remote coding the relay (played by the test) answers the full connection's code, and
 * once the engineer joins the screen shows the session connected; when the relay ends it, the screen
 * tells so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class YSRemoteToolConnectActivityTest {
    @Test
    public void showsTheCodeToShare() throws Exception {
        TestKit.start();
        OperationData data = new OperationData();
        data.functionName = "远程编程";
        data.functionId = "8";

        AppConfig.getAppSession().sendOperationParams(data, "A1B2C3", "7788");
        YSRemoteToolConnectActivity screen = TestKit.follow(YSRemoteToolConnectActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_up_root_generated).getVisibility());
        assertEquals("A1B2C3", shown(screen.findViewById(R.id.ll_remote_id)));
        assertEquals(4, ((ViewGroup) screen.findViewById(R.id.ll_remote_order)).getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tips).getVisibility());
    }

    @Test
    public void remoteCodingConnectsTheEngineer() throws Exception {
        LocalServer server = TestKit.startWithCar("13800000038", 20000, "WVWZZZ3C", "帕萨特", "2018", "B8");
        server.grantFunctions("13800000038"); // the function is in the user's rights
        TestKit.loadScripts("vin.NoVin", "vin.Vin", "remote.Relay");
        CarBrandManager.getInstance().setBrandId("20000"); // picked on the main screen
        TelviTixManager.getInstance().setCarCode("20000");
        TestKit.Relay[] relay = new TestKit.Relay[1];
        TestKit.runFreeFunction(server, "0A1B2C3D4E38", "24001", "远程编程", "8", "13", () -> { // VW's remote coding
            server.stop(); // from here the relay holds the backend's port
            try {
                relay[0] = TestKit.relay(URI.create(ApiConfig.SERVER).getPort());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });

        TestKit.Link link = TestKit.relayLink(relay[0]);
        RemoteRoute asked = TestKit.relayRequest(link, CommandType.ConnectCar);
        assertEquals(CommandType.FullConnect, ResultMessage.fromByteString(ByteString.copyFrom(
                XXTea.decodeData1(asked.getPayload().toByteArray(), "XXTEA_KEY_PLACEHOLDER"))).getStatus());
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(info);
        out.writeString(1, "K7Q2M9"); // the session's id
        out.writeString(2, "3051"); // and order
        out.flush();
        TestKit.relayAnswer(link, CommandType.ConnectCar, ResultMessage.newBuilder()
                .setStatus(CommandType.FullConnect).setPayload(ByteString.copyFrom(info.toByteArray())).build().toByteArray());
        YSRemoteToolConnectActivity screen = Robolectric.buildActivity(YSRemoteToolConnectActivity.class,
                TestKit.waitForStart(YSRemoteToolConnectActivity.class)).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_up_root_generated).getVisibility());
        assertEquals("K7Q2M9", shown(screen.findViewById(R.id.ll_remote_id)));

        // the engineer enters the code: the relay joins the session
        link.send(RemoteRoute.newBuilder().setType(CommandType.RefreshSession).setConnectionId(5).setServerId(9).build());
        TestKit.waitFor(() -> screen.getString(R.string.connect_remote).contentEquals(((TextView) screen.findViewById(R.id.tips)).getText()));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_up_root_generated).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_down_root_connected).getVisibility());

        // the engineer leaves: the relay ends the session, the screen tells so and closes
        link.send(RemoteRoute.newBuilder().setType(CommandType.Disconnect).build());
        TestKit.tapInDialog(screen.getString(R.string.text_ok));
        assertTrue(screen.isFinishing());
        link.close();
        relay[0].close();
    }

    private static String shown(ViewGroup boxes) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < boxes.getChildCount(); i++) text.append(((TextView) boxes.getChildAt(i)).getText());
        return text.toString();
    }
}

package com.talmedex.jhb.activity;

import com.car.lanrovia.R;
import com.car.lanrovia.module.remotetool.activity.MyServiceActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import server.LocalServer;
import server.TestKit;

/**
 * Remote service: with the dongle linked, "start" on an order the user did not buy is refused; a bought service is
 * listed in my services, and its start asks for a technician (obd_remote/start_remote) and opens the session screen, which polls obd_remote/obd_task until
 * the technician's task comes, shows the technician, fetches the task's pin file and puts the box into diagnosis mode (the mode command, then the
 * follow-up with the code the box answered).
 */
@RunWith(RobolectricTestRunner.class)
public class LongDistanceActivityTest {
    @Test
    public void startedServiceGetsTheTechniciansTask() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000081");
        obd.ObdDongle dongle = TestKit.linkDongle(server, token, "0A1B2C3D4E81");
        ActivityJumper.openLongDistancePrepare("远程编程", "RS999"); // an order the user never bought
        TestKit.tap(TestKit.follow(LongDistancePrepareActivity.class).findViewById(R.id.long_distance_start));
        TestKit.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        String order = server.sellRemoteService("13800000081", "1", "远程编程");

        MyServiceActivity mine = Robolectric.buildActivity(MyServiceActivity.class).setup().get(); // Mine > my services
        TestKit.tap(TestKit.row(mine.findViewById(R.id.recyclerView), 0).findViewById(R.id.action));
        LongDistancePrepareActivity prepare = TestKit.follow(LongDistancePrepareActivity.class);
        TestKit.tap(prepare.findViewById(R.id.long_distance_start));
        android.content.Intent opened = TestKit.waitForStart(LongDistanceActivity.class);

        server.publishFile("remote", "pin", "E90.xml", "<pin/>".getBytes(StandardCharsets.UTF_8));
        JsonObject pin = TestKit.json("bucket_name", "remote", "folder_path", "pin", "file_name", "E90.xml", "is_default", 1);
        server.publish("remote_task", TestKit.json("order_sn", order, "b_serial_number", "JS0007", // the technician takes the order
                "udp_host", "127.0.0.1", "udp_port", "9000", "pin_file_list", java.util.List.of(pin)));

        LongDistanceActivity session = Robolectric.buildActivity(LongDistanceActivity.class, opened).setup().get();
        TextView technician = session.findViewById(R.id.tv_technician);
        TestKit.waitFor(() -> "技师编号：JS0007".contentEquals(technician.getText()));
        TestKit.waitFor(() -> session.getXmlDownloadCount().get() == 0); // the pin file came
        // Then the box is put into its diagnosis mode: AA BB 02 00 04 03 00 50 01 45; the box answers 04 with the mode it
        // now runs under (01), and the app sends that code back in the follow-up frame.
        android.bluetooth.BluetoothGatt gatt = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(dongle.address)).getBluetoothGatts().get(0);
        byte[] followUp = {(byte) 0xAA, (byte) 0xBB, 2, 0, 4, 3, 1, 0x50, 1, 0x44};
        TestKit.waitFor(() -> java.util.Arrays.equals(followUp, shadowOf(gatt).getLatestWrittenBytes()));
        assertEquals(order, session.<TextView>findViewById(R.id.tv_order_value).getText().toString());
        assertEquals("远程编程", session.<TextView>findViewById(R.id.tv_service_value).getText().toString());
        assertEquals(android.view.View.VISIBLE, session.findViewById(R.id.constraint_network_status).getVisibility());
    }

    /** A pin file the server answers with an error status is no pin: after its tries the session ends with the notice. */
    @Test
    public void aPinFileTheServerRefusesEndsTheSession() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000082");
        TestKit.linkDongle(server, token, "0A1B2C3D4E82");
        String order = server.sellRemoteService("13800000082", "1", "远程编程");
        ActivityJumper.openLongDistancePrepare("远程编程", order);
        TestKit.tap(TestKit.follow(LongDistancePrepareActivity.class).findViewById(R.id.long_distance_start));
        android.content.Intent opened = TestKit.waitForStart(LongDistanceActivity.class);
        JsonObject pin = TestKit.json("file_url", server.url() + "/files/none", "is_default", 1); // answered 404
        server.publish("remote_task", TestKit.json("order_sn", order, "b_serial_number", "JS0008",
                "udp_host", "127.0.0.1", "udp_port", "9000", "pin_file_list", java.util.List.of(pin)));

        LongDistanceActivity session = Robolectric.buildActivity(LongDistanceActivity.class, opened).setup().get();
        TestKit.tapInDialog("远程服务已结束");
        assertEquals(1, session.getXmlDownloadCount().get()); // not counted as downloaded
        assertTrue(session.isFinishing());
        app.bluetooth.BluetoothService.getInstance().disconnect(); // the other case links its own dongle
    }
}

package com.car.lanrovia.module.user_center.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.data.pad.ConnectCarUploadData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.RestApiAccessor;
import server.LocalServer;
import server.TestKit;

/** My cars: a car the dongle met (uploaded as TelviTixManager does on a read VIN) is counted and listed. */
@RunWith(RobolectricTestRunner.class)
public class CarManagerActivityTest {
    @Test
    public void listsTheConnectedCar() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13800000032");
        ConnectCarUploadData car = new ConnectCarUploadData();
        car.car_vin = "WBA8E9G50GNU12345";
        car.brand_id = 10000;
        TestKit.call(cb -> RestApiAccessor.uploadConnectCar(car, cb));

        CarManagerActivity screen = Robolectric.buildActivity(CarManagerActivity.class).setup().get();
        TextView connected = screen.findViewById(R.id.connect_num);
        TestKit.waitFor(() -> "1".equals(connected.getText().toString()));
        ListView list = screen.findViewById(R.id.list_view);
        TextView vin = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.vin_holder);
        assertNotNull(vin);
        assertEquals(true, vin.getText().toString().contains("WBA8****2345")); // shown masked
    }
}

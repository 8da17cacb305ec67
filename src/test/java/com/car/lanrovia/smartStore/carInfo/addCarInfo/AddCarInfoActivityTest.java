package com.car.lanrovia.smartStore.carInfo.addCarInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.AddNewAppointmentActivity;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.smartStore.beans.FixCarInfoBean;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.TestKit;

/** 录入车辆信息: a typed plate and a parsed VIN go on to the arrival booking with the car's model. */
@RunWith(RobolectricTestRunner.class)
public class AddCarInfoActivityTest {
    @Test
    public void parsedCarGoesToTheArrival() throws Exception {
        StoreSession s = StoreSession.open("13700000026");
        JsonObject model = new JsonObject();
        model.addProperty("vin_prefix", "LSVAA4");
        model.addProperty("car_brand_name", "Volkswagen");
        model.addProperty("car_platform_name", "PQ34");
        model.addProperty("model_year", "2020");
        model.addProperty("style_name", "Lavida 1.5L");
        s.server.publish("car_model", model);

        ActivityJumper.openAddCarInfo(null, null); // no photo: the plate is typed
        AddCarInfoActivity add = TestKit.follow(AddCarInfoActivity.class);
        ((TextView) add.findViewById(R.id.number_tv)).setText("粤B12345"); // what the plate keyboard fills in
        ((TextView) add.findViewById(R.id.vin_et)).setText("LSVAA4180E2123456");
        TestKit.tap(add.findViewById(R.id.analysis_vin_container));
        TextView style = add.findViewById(R.id.car_info_1);
        TestKit.waitFor(() -> "Lavida 1.5L".contentEquals(style.getText()));
        TestKit.tap(add.findViewById(R.id.confirm_info));

        AddNewAppointmentActivity arrival = TestKit.follow(AddNewAppointmentActivity.class);
        assertFalse(arrival.isAddNew());
        FixCarInfoBean car = (FixCarInfoBean) arrival.getIntent().getSerializableExtra("fix_car_info");
        assertEquals("粤B12345", car.getCarNumber());
        assertEquals("LSVAA4180E2123456", car.getCarVin());
        assertEquals("Volkswagen", car.getCarBrand());
    }

    /** A photo of the plate (as the pick-up camera hands it on) can't be read here: the screen says so and leaves the plate to type. */
    @Test
    public void unreadPlatePhotoLeavesThePlateToType() throws Exception {
        StoreSession.open("13700000052");
        ActivityJumper.openAddCarInfo(TestKit.picture("plate.png", android.graphics.Color.BLUE).getPath(), null);
        AddCarInfoActivity add = TestKit.follow(AddCarInfoActivity.class);
        TestKit.waitFor(() -> ShadowToast.getLatestToast() != null // the photo goes up at once; the toast library's own view
                && "车牌号无法识别，请手动输入或者重新拍摄".contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText()));
        assertEquals("", ((TextView) add.findViewById(R.id.number_tv)).getText().toString());
    }
}

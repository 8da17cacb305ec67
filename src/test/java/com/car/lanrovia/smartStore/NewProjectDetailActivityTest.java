/*
 * Exercises the booking detail screen for bookings made on the local test server. One test cancels
 * a not-yet-arrived booking through the left button and its confirm dialog. Another follows the
 * camera path from 车辆到店 through car entry and the arrival screen until the detail shows 已到店. A
 * third opens the store's code from the customer panel and checks the shown bitmap, and the last
 * recreates the activity and checks that the project list comes back. bookedDetail is the shared
 * set-up for the first and third tests: it books with no projects and follows the detail that
 * ActivityJumper opens.
 */
package com.car.lanrovia.smartStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.carInfo.addCarInfo.AddCarInfoActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiConfig;
import server.TestKit;

/** 预约详情: a booking not yet arrived is cancelled after the confirm and then shows as cancelled, or arrives from its plate photo; the store's WeChat code opens large. */
@RunWith(RobolectricTestRunner.class)
public class NewProjectDetailActivityTest {
    @Test
    public void cancelledBookingShowsCancelled() throws Exception {
        NewProjectDetailActivity detail = bookedDetail("13700000021", "13988889999", "Chen", "2099-04-05 14:00");
        TextView status = detail.findViewById(R.id.tv_status);
        // The tap waits until the left button reads 取消预约, which it does only once the loaded
        // booking has set it.
        TestKit.waitFor(() -> "取消预约".contentEquals(((TextView) detail.findViewById(R.id.tv_left)).getText()));

        TestKit.tap(detail.findViewById(R.id.tv_left));
        // The cancel goes ahead only after the dialog's right button is tapped; the status is then
        // waited for, as the change comes back from the server.
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // 确定
        TestKit.waitFor(() -> "已取消".contentEquals(status.getText()));
    }

    /** 车辆到店: the plate photo goes on to 录入车辆 (its plate typed, as the photo can't be read here), whose arrival takes this booking. */
    @Test
    public void arrivalPhotoTakesTheBookingToTheStore() throws Exception {
        StoreSession s = StoreSession.open("13700000091");
        // Unlike bookedDetail, this booking carries a plate, a sex and seconds in its time; the
        // arrival dialog later shows the time only to the minute.
        int booked = s.<Integer>post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, TestKit.map("id", 0, "cid", s.cid, "status", 1,
                "mobile", "13922225555", "truename", "Qian", "sex", 1, "expectTime", "2099-04-07 09:00:00",
                "projects", Collections.singletonList(TestKit.map("id", 5, "name", "Wash", "price", 3000)),
                "carInfo", TestKit.map("carNumber", "粤A33333")), new TypeToken<YSResponse<Integer>>() {}.getType()).result;
        // Both permissions are granted up front so that the tap on 车辆到店 leads straight to a camera
        // intent started for result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityJumper.openProjectDetail(booked);
        NewProjectDetailActivity detail = TestKit.follow(NewProjectDetailActivity.class);
        TestKit.waitFor(() -> "车辆到店".contentEquals(((TextView) detail.findViewById(R.id.tv_right)).getText()));
        TestKit.tap(detail.findViewById(R.id.tv_right));
        // The camera intent names in EXTRA_OUTPUT the uri that the detail will read; the test
        // writes a blue picture there before it returns RESULT_OK.
        ShadowActivity.IntentForResult camera = shadowOf(detail).getNextStartedActivityForResult();
        try (OutputStream out = detail.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(TestKit.picture("plate.png", Color.BLUE).toPath(), out); // the camera app writes the shot where asked
        }
        // The data intent is null, as a camera app that was given EXTRA_OUTPUT returns the shot
        // through that uri.
        shadowOf(detail).receiveResult(camera.intent, Activity.RESULT_OK, null);

        AddCarInfoActivity car = TestKit.follow(AddCarInfoActivity.class);
        TestKit.waitFor(() -> ShadowToast.getLatestToast() != null); // the plate photo went up and wasn't read
        ((TextView) car.findViewById(R.id.number_tv)).setText("粤A33333");
        TestKit.tap(car.findViewById(R.id.confirm_info));
        AddNewAppointmentActivity arrival = TestKit.follow(AddNewAppointmentActivity.class);
        // The arrival screen offers the matching booking in a dialog; its text shows 09:00 where
        // the saved time was 09:00:00.
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && TestKit.findText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "预约时间：2099-04-07 09:00") != null);
        // Accepting the dialog binds the screen to the booking, which the next wait checks through
        // getId() and the customer name that is filled in.
        TestKit.tapInDialog("确定");
        TestKit.waitFor(() -> arrival.getId() == booked && "Qian".contentEquals(((TextView) arrival.findViewById(R.id.edt_name_search)).getText()));
        TestKit.tap(arrival.findViewById(R.id.tv_add_new_appoint_ment)); // 确认接车
        // Confirming the arrival finishes this screen and opens a new detail, whose status and
        // right button then show the arrived state.
        TestKit.waitFor(arrival::isFinishing);
        NewProjectDetailActivity arrived = TestKit.follow(NewProjectDetailActivity.class);
        TestKit.waitFor(() -> "已到店".contentEquals(((TextView) arrived.findViewById(R.id.tv_status)).getText()));
        assertEquals("完工结算", ((TextView) arrived.findViewById(R.id.tv_right)).getText().toString());
    }

    @Test
    public void customerToActivateOpensTheStoreCode() throws Exception {
        NewProjectDetailActivity detail = bookedDetail("13700000072", "13988887777", "Lin", "2099-04-06 10:00");
        TestKit.tap(detail.findViewById(R.id.tv_tobe_use_project));
        // The wait covers both the fragment's view being built after the tab tap and the code
        // layout becoming visible, which goes with the 需要授权绑定 status checked next.
        TestKit.waitFor(() -> detail.getRightFragment().getView() != null
                && detail.getRightFragment().requireView().findViewById(R.id.layoutWechatCode).isShown());
        assertEquals("需要授权绑定", ((TextView) detail.getRightFragment().requireView().findViewById(R.id.tvUserStatus)).getText().toString());

        TestKit.tap(detail.getRightFragment().requireView().findViewById(R.id.ivWechatCode));
        StoreQRCodeActivity code = TestKit.follow(StoreQRCodeActivity.class);
        ImageView shown = code.findViewById(R.id.iv_store_qr_code);
        TestKit.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable // the code's picture, not the 16 px placeholder
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() > 16);
        android.graphics.Bitmap qr = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(Color.WHITE, qr.getPixel(0, 0)); // the quiet zone, then the corner mark's centre
        // For a 240 px wide bitmap this samples pixel (56, 56); the ratio keeps the same spot when
        // the bitmap has another size.
        assertEquals(Color.BLACK, qr.getPixel(qr.getWidth() * 56 / 240, qr.getHeight() * 56 / 240));
    }

    /** Made again (as after a turn of the screen), the detail still lists the booking's projects. */
    @Test
    public void recreatedDetailStillListsItsProjects() throws Exception {
        StoreSession s = StoreSession.open("13700000095");
        int booked = TestKit.booking(s.token, s.cid, 1, "13988886666", "Zhao", "2099-04-08 10:00",
                Collections.singletonList(TestKit.map("id", 5, "name", "Wash", "price", 3000)));
        // The detail is built from a controller with PROJECT_ID rather than through
        // ActivityJumper, so that the same controller can recreate it.
        ActivityController<NewProjectDetailActivity> screen = Robolectric.buildActivity(NewProjectDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewProjectDetailActivity.class).putExtra("PROJECT_ID", booked)).setup();
        // The project's price of 3000 is shown as ¥30.0, so this text appearing means the project
        // list has been drawn.
        TestKit.waitFor(() -> TestKit.findText(screen.get().getWindow().getDecorView(), "¥30.0") != null);
        // recreate() destroys the activity and rebuilds it with its saved state, as a turn of the
        // screen does; the same text must appear again afterwards.
        screen.recreate();
        TestKit.waitFor(() -> TestKit.findText(screen.get().getWindow().getDecorView(), "¥30.0") != null);
    }

    /** The detail of a booking (not yet arrived) that user's store made for mobile's owner name at time. */
    private static NewProjectDetailActivity bookedDetail(String user, String mobile, String name, String time) throws Exception {
        StoreSession s = StoreSession.open(user);
        // An empty project list keeps the booking plain for the tests that only need its status
        // and buttons.
        ActivityJumper.openProjectDetail(TestKit.booking(s.token, s.cid, 1, mobile, name, time, new ArrayList<>()));
        return TestKit.follow(NewProjectDetailActivity.class);
    }
}

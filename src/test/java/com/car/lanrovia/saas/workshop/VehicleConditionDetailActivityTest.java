/*
 * Tests the condition-check detail screen against the test server, with native graphics so that
 * compressed bitmaps have their real size. Each test sets up a workbench with an order and its
 * check, then reaches the detail through the order record, the check list or the VIN scan. It acts
 * on the detail with taps and typed fields. Robolectric does not pass results between activities,
 * so each test takes the caller's pending request and gives it the callee's result code and intent
 * itself. Helpers build check parts whose items are all in state 1 and collect the item views in
 * screen order.
 */
package com.car.lanrovia.saas.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.findText;
import static server.TestKit.follow;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.car.ScanCarLicenseActivity;
import com.car.lanrovia.saas.car.ScanResultConfirmationActivity;
import com.car.lanrovia.saas.joborder.OrderRecordActivity;
import com.car.lanrovia.saas.joborder.OrderRecordDetailActivity;
import com.car.lanrovia.saas.main.SaasMainActivity;
import com.lanrovia.interfaces.saas.data.CarConditionSubmitData;
import com.lanrovia.interfaces.saas.result.CarConditionListResult;
import com.lanrovia.interfaces.saas.struct.CarConditionDetailListItem;
import com.lanrovia.interfaces.saas.struct.CarConditionDetailSubListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.saas.SaasRestApiAccessor;
import carcondition.CarConditionItemView;
import server.LocalServer;
import server.TestKit;

/** A work order's condition check: finished from the order's detail, its VIN scanned, and the finished check shared to WeChat as a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // WeChat takes a share thumbnail of 64 KB at most: legacy bitmaps write 90 KB for any 150x150 PNG (one sandbox for all)
public class VehicleConditionDetailActivityTest {
    @Test
    public void checkFinishedFromTheOrderIsShownDone() throws Exception {
        SaasMainActivity main = SaasTestSupport.workbenchWithCheck("13900000036", "Bay Garage", "粤B50001", "发动机&舱室检查", "机油液位");
        SaasTestSupport.openFunction(main, "开单记录");
        OrderRecordActivity history = follow(OrderRecordActivity.class);
        tapText(history, "粤B50001");
        OrderRecordDetailActivity order = follow(OrderRecordDetailActivity.class);
        VehicleConditionDetailActivity check = SaasTestSupport.openCheck(order, "待检查", "机油液位");
        View bar = check.findViewById(R.id.title_bar);
        int[] barAt = new int[2], vinAt = new int[2], itemsAt = new int[2];
        bar.getLocationInWindow(barAt);
        check.findViewById(R.id.id_vin_text).getLocationInWindow(vinAt);
        check.findViewById(R.id.id_layout_check).getLocationInWindow(itemsAt);
        // Coordinates are taken in the window. The VIN field must start at or below the title
        // bar's bottom edge, and the item list must start below the VIN field. A bar of height 0
        // would let the first comparison pass on its own, so the bar's height is checked as well.
        assertTrue(bar.getHeight() > 0 && vinAt[1] >= barAt[1] + bar.getHeight() && itemsAt[1] > vinAt[1]); // the content below the title bar, top to bottom
        ((EditText) check.findViewById(R.id.id_vin_text)).setText("LSVAM4187C2184847");
        ((EditText) check.findViewById(R.id.id_mileage)).setText("30500");
        tap(check.findViewById(R.id.id_text_finish_checked));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // finish
        // The share row, the hidden save button and result code 1 are polled in one condition, and
        // the wait ends only when all three hold.
        waitFor(() -> check.findViewById(R.id.id_layout_share).getVisibility() == View.VISIBLE
                && check.findViewById(R.id.id_text_save).getVisibility() == View.GONE && shadowOf(check).getResultCode() == 1);

        // The order detail started the check for a result. Code 1 is delivered to it, and the test
        // then waits for the order detail to show 检查完成.
        ShadowActivity.IntentForResult request = shadowOf(order).getNextStartedActivityForResult();
        shadowOf(order).receiveResult(request.intent, 1, null);
        waitFor(() -> findText(order.getWindow().getDecorView(), "检查完成") != null);
    }

    /** The emulated camera takes a shot: Robolectric's answers only the three-callback takePicture, the scan screen calls the four-callback one. */
    @Implements(Camera.class)
    public static class CameraTakingAShot extends ShadowCamera {
        /**
         * Only the jpeg callback is called, and it gets a blank 640x480 image compressed as JPEG
         * at quality 90. The shutter, raw and postview callbacks are left alone, and the camera
         * argument passed on is null.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream shot = new ByteArrayOutputStream();
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, shot);
            jpeg.onPictureTaken(shot.toByteArray(), null);
        }
    }

    @Test
    @Config(shadows = CameraTakingAShot.class)
    public void scannedVinComesBackIntoTheCheck() throws Exception {
        VehicleConditionDetailActivity check = SaasTestSupport.openCheck(SaasTestSupport.checkList(
                SaasTestSupport.workbenchWithCheck("13900000037", "Cove Garage", "粤B50002", "发动机&舱室检查", "机油液位")), "粤B50002", "机油液位");
        SaasTestSupport.backCamera();
        tap(check.findViewById(R.id.id_scan));
        ScanResultConfirmationActivity confirm = follow(ScanResultConfirmationActivity.class);
        // Tapping scan starts the confirmation screen, which in turn starts the camera screen, so
        // the two are followed in that launch order.
        ScanCarLicenseActivity camera = follow(ScanCarLicenseActivity.class);
        tap(camera.findViewById(R.id.take_photo)); // the shot goes to the text recognizer, which finds nothing here
        waitFor(camera::isFinishing);
        // The confirmation screen started the camera, so the camera's own intent serves as the
        // request, together with its result code and result intent.
        shadowOf(confirm).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // When nothing is recognised, the failure tip shows and the VIN has to be typed into the
        // confirm field.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_fail_tip).getVisibility());
        ((EditText) confirm.findViewById(R.id.et_content)).setText("LSVAM4187C2184847"); // read off the photo by the user
        tap(confirm.findViewById(R.id.tv_sure));

        // The confirmation's result carries the typed VIN back into the check's VIN field.
        shadowOf(check).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        assertEquals("LSVAM4187C2184847", ((EditText) check.findViewById(R.id.id_vin_text)).getText().toString());
    }

    /**
     * listFiles returns null when the directory does not exist, so null and an empty array both
     * mean that nothing has been saved yet.
     */
    private static File first(File[] files) {
        return files == null || files.length == 0 ? null : files[0];
    }

    @Test
    public void finishedCheckIsSharedToWeChatAsAPicture() throws Exception {
        SaasMainActivity main = SaasTestSupport.workbenchWithCheck("13900000038", "Reed Garage", "粤B50003", "发动机&舱室检查", "机油液位");
        CarConditionSubmitData done = new CarConditionSubmitData();
        // Takes the first entry that getCarConditionList(0, 1) returns. Giving it a VIN and a
        // mileage through the update lets it be opened from the 检查完成 tab below.
        done.id = SaasTestSupport.<CarConditionListResult>saas(cb -> SaasRestApiAccessor.getCarConditionList(0, 1, cb)).list.get(0).id;
        done.car_vin = "LSVAM4187C2184847";
        done.mileage = 8000;
        SaasTestSupport.saas(cb -> SaasRestApiAccessor.updateCarCondition(done, cb));
        VehicleConditionManagementActivity list = SaasTestSupport.checkList(main);
        tapText(list, "检查完成");
        VehicleConditionDetailActivity check = SaasTestSupport.openCheck(list, "粤B50003", "机油液位");

        tap(check.findViewById(R.id.id_layout_share));
        // The share sheet is a popup window, not a dialog, so it is read from the application
        // shadow's latest popup.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(sheet.findViewById(R.id.text_we_chat));
        File[] saved = new File[1];
        // saved is a one-slot array so that the lambda can keep the file it found. The wait also
        // needs the title bar visible again, which means the screen is back after the capture.
        waitFor(() -> (saved[0] = first(new File(Environment.getExternalStorageDirectory(), "examplecorp").listFiles())) != null
                && check.findViewById(R.id.title_bar).getVisibility() == View.VISIBLE); // the shot is kept and the check shown again
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        // The share intent carries the picture's bytes in this extra. Decoding them and comparing
        // the height with the saved file shows that the same capture was sent.
        byte[] image = wechat.getByteArrayExtra("_wximageobject_imageData");
        Bitmap shared = BitmapFactory.decodeByteArray(image, 0, image.length);
        assertEquals(BitmapFactory.decodeFile(saved[0].getPath()).getHeight(), shared.getHeight());
        assertTrue(shared.getHeight() > check.findViewById(R.id.title_bar).getHeight()); // the whole check, not an empty view
    }

    /**
     * Builds one part with one sub item per given name, each in state 1. Passing no names leaves
     * the part without added items.
     */
    private static CarConditionDetailListItem part(String name, String... items) {
        CarConditionDetailListItem part = new CarConditionDetailListItem();
        part.name = name;
        for (String item : items) {
            CarConditionDetailSubListItem sub = new CarConditionDetailSubListItem();
            sub.sub_item_name = item;
            sub.state = 1;
            part.sub_item_list.add(sub);
        }
        return part;
    }

    /**
     * Walks depth first and collects item views in child order. It stops at an item view and does
     * not search inside it.
     */
    private static void itemViews(View root, List<CarConditionItemView> found) {
        if (root instanceof CarConditionItemView) found.add((CarConditionItemView) root);
        else if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) itemViews(((ViewGroup) root).getChildAt(i), found);
    }

    @Test
    public void faultMarkedInTheSecondPartIsTheOnlyFault() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000039", "Dune Garage");
        SaasTestSupport.openedOrder("粤B50004", "换机油");
        CarConditionSubmitData checking = new CarConditionSubmitData();
        checking.id = SaasTestSupport.<CarConditionListResult>saas(cb -> SaasRestApiAccessor.getCarConditionList(0, 1, cb)).list.get(0).id;
        checking.mileage = 8000;
        // The published template has a single engine item, while the check itself is submitted
        // with its own two parts. The detail opened below is found by 胎压, which comes from the
        // submitted parts.
        checking.check_template_id = LocalServer.start().publish("car_condition_template", TestKit.json("name", "常规检查", // as the other checks here
                "item_list", List.of(TestKit.map("name", "发动机&舱室检查", "sub_item_list", List.of(TestKit.map("sub_item_name", "机油液位"))))));
        // The first part has eleven items, so among the collected views indices 0 to 10 are 灯1 to
        // 灯11 and index 11 is 胎压. That is why index 11 is tapped below.
        checking.item_list = List.of(part("灯光检查", "灯1", "灯2", "灯3", "灯4", "灯5", "灯6", "灯7", "灯8", "灯9", "灯10", "灯11"), part("轮胎检查", "胎压"));
        // Submitting the check puts it under the 检查中 tab, which the list is switched to next.
        SaasTestSupport.saas(cb -> SaasRestApiAccessor.submitCarCondition(checking, cb));
        VehicleConditionManagementActivity list = SaasTestSupport.checkList(main);
        tapText(list, "检查中");
        VehicleConditionDetailActivity check = SaasTestSupport.openCheck(list, "粤B50004", "胎压");

        List<CarConditionItemView> items = new ArrayList<>();
        itemViews(check.findViewById(R.id.id_layout_check), items);
        tap(items.get(11).findViewById(2131296284)); // 胎压: fault
        // A single fault tap on the second part's item must read as exactly one abnormal item,
        // with the eleven untouched items of the first part not counted.
        assertEquals("1项异常", ((TextView) check.findViewById(R.id.id_state_abnormal_num)).getText().toString());
    }
}

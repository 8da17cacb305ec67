/*
 * Tests work-order photos against the local server, driving real screens by taps. The first test
 * stores a photo through the REST accessor. It then goes from the order history to the order's
 * detail and its photo tab, and checks that tapping the photo starts PictureDetailActivity with
 * that photo as an extra. The second test takes a photo in edit mode and saves it. It checks that
 * the server then lists one photo for the order, and that a fresh detail screen opens that photo
 * from a server URL.
 */
package com.car.cartechpro.saas.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.waitFor;
import static server.TestKit.follow;
import static server.TestKit.row;
import static server.TestKit.tap;
import static server.TestKit.tapText;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.joborder.OrderRecordActivity;
import com.car.lanrovia.saas.joborder.OrderRecordDetailActivity;
import com.car.lanrovia.saas.main.SaasMainActivity;
import com.lanrovia.interfaces.saas.data.TicketGetPhotoData;
import com.lanrovia.interfaces.saas.data.TicketPhotoSaveData;
import com.lanrovia.interfaces.saas.result.TicketGetPhotoResult;
import com.lanrovia.interfaces.saas.struct.TicketPhoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;

import app.saas.SaasRestApiAccessor;
import server.LocalServer;

/** Ticket photos: the photos kept with a work order show on its detail's photo tab, and a tap opens the photo. */
@RunWith(RobolectricTestRunner.class)
public class SaasCameraBaseActivityTest {
    @Test
    public void keptPhotoOpensFromTheOrderDetail() throws Exception {
        // Gives the main SaaS screen that openFunction navigates from.
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000035", "Fir Garage");
        // The returned order id is what the photo is saved under and what the second test queries
        // by.
        int order = SaasTestSupport.openedOrder("粤B40001", "洗车");
        TicketPhotoSaveData save = new TicketPhotoSaveData();
        save.id = order;
        TicketPhoto photo = new TicketPhoto(0);
        // Both URLs point at a file on the local server, so the grid and the detail screen have an
        // image to load.
        photo.display_url = photo.display_thumbnail_url = LocalServer.start().url() + "/files/front.jpg";
        save.photo_list.add(photo);
        // saas waits for the callback, so the photo is stored before any screen opens.
        SaasTestSupport.saas(cb -> SaasRestApiAccessor.saveTicketPhoto(save, cb));

        SaasTestSupport.openFunction(main, "开单记录");
        // follow takes up the activity started by the previous tap.
        OrderRecordActivity history = follow(OrderRecordActivity.class);
        tapText(history, "粤B40001");
        OrderRecordDetailActivity detail = follow(OrderRecordDetailActivity.class);
        tapText(detail, "实录照片");
        // The grid is found inside pictureView, because the photo tab's RecyclerView sits there.
        RecyclerView grid = detail.findViewById(R.id.pictureView).findViewById(R.id.recyclerView);
        tap(row(grid, 0).findViewById(R.id.rounded_image_view));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue(detail.getPackageManager().resolveActivity(opened, 0) != null); // declared, so it starts on a device
        PictureDetailActivity shown = follow(PictureDetailActivity.class);
        // The photo reaches the detail screen as a serializable extra and is matched by its
        // display URL.
        assertEquals(photo.display_url, ((TicketPhoto) shown.getIntent().getSerializableExtra(PictureDetailActivity.TICKET_PHOTO_KEY)).display_url);
    }

    @Test
    public void takenPhotoIsUploadedAndKeptWithTheOrder() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000036", "Elm Garage");
        int order = SaasTestSupport.openedOrder("粤B40002", "洗车");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SaasTestSupport.openFunction(main, "开单记录");
        OrderRecordActivity history = follow(OrderRecordActivity.class);
        tapText(history, "粤B40002");
        OrderRecordDetailActivity detail = follow(OrderRecordDetailActivity.class);
        tapText(detail, "实录照片");
        // The add-photo tap below starts the camera only in edit mode.
        tapText(detail, "编辑");
        RecyclerView grid = detail.findViewById(R.id.pictureView).findViewById(R.id.recyclerView);
        tap(row(grid, 0).findViewById(R.id.rounded_image_view));
        // the camera app writes the shot where the screen asked and returns OK
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No camera runs under Robolectric, so a small 40 by 30 JPEG is written to that Uri in its
        // place.
        try (OutputStream out = detail.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The same intent is handed back so the result matches the screen's request. The data is
        // null because the image already sits at EXTRA_OUTPUT.
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        // Saving is tapped only after the shot shows in the grid, so the save includes it.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        tapText(detail, "保存");

        // Polls the server until the order lists exactly one photo, which means the upload and the
        // save are both done.
        waitFor(() -> SaasTestSupport.<TicketGetPhotoResult>saas(cb -> SaasRestApiAccessor.getTicketPhoto(new TicketGetPhotoData(order), cb)).photo_list.size() == 1);
        // The history screen is still open, and tapping the order again opens a new detail screen
        // that loads the photos from the server.
        tapText(history, "粤B40002");
        OrderRecordDetailActivity again = follow(OrderRecordDetailActivity.class);
        tapText(again, "实录照片");
        RecyclerView kept = again.findViewById(R.id.pictureView).findViewById(R.id.recyclerView);
        waitFor(() -> kept.getAdapter().getItemCount() == 1);
        tap(row(kept, 0).findViewById(R.id.rounded_image_view));
        TicketPhoto shown = (TicketPhoto) follow(PictureDetailActivity.class).getIntent().getSerializableExtra(PictureDetailActivity.TICKET_PHOTO_KEY);
        // The URL must lie under the server's files path, which shows the image was uploaded
        // rather than kept as the local Uri; the URL is the failure message.
        assertTrue(shown.display_url, shown.display_url.startsWith(LocalServer.start().url() + "/files/"));
    }
}

/*
 * Tests the camera-permission path for work-order photos. No permissions are granted beforehand,
 * so the add-photo tap in edit mode has to request them. The test then grants every requested
 * permission and delivers the result by calling onRequestPermissionsResult itself, and expects the
 * image-capture intent to follow.
 */
package com.car.cartechpro.saas.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.follow;
import static server.TestKit.row;
import static server.TestKit.tap;
import static server.TestKit.tapText;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.joborder.OrderRecordActivity;
import com.car.lanrovia.saas.joborder.OrderRecordDetailActivity;
import com.car.lanrovia.saas.main.SaasMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Ticket photos: a tap on add photo without the camera permissions asks for them, and the camera opens once they are granted. */
@RunWith(RobolectricTestRunner.class)
public class SaasCameraPermissionTest {
    @Test
    public void cameraOpensOnceThePermissionsAskedForAreGranted() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000037", "Oak Garage");
        // The order id is not needed here; only an opened order has to exist for the history to
        // list.
        SaasTestSupport.openedOrder("粤B40003", "洗车");
        SaasTestSupport.openFunction(main, "开单记录");
        OrderRecordActivity history = follow(OrderRecordActivity.class);
        tapText(history, "粤B40003");
        OrderRecordDetailActivity detail = follow(OrderRecordDetailActivity.class);
        tapText(detail, "实录照片");
        tapText(detail, "编辑");
        RecyclerView grid = detail.findViewById(R.id.pictureView).findViewById(R.id.recyclerView);
        // With nothing granted, this tap records a permission request instead of starting the
        // camera.
        tap(row(grid, 0).findViewById(R.id.rounded_image_view));
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertNotNull(asked);

        // The permissions are granted in the application shadow first, so any check the screen
        // makes in its callback sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // One PERMISSION_GRANTED for each requested permission, in the same order, as the callback
        // expects.
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // No permission dialog runs under Robolectric, so the result goes straight to the screen
        // with the request's own code.
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        // The camera intent is only started after the grant, so it is looked for here and not
        // before.
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    }
}

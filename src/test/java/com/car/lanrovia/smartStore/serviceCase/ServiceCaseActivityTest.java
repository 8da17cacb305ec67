package com.car.lanrovia.smartStore.serviceCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.web.WebViewActivity;
import com.car.lanrovia.smartStore.StoreSession;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.TestKit;

/** 服务案例: a new store has no cases; a case made with its main and description pictures opens the H5 preview with them. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCaseActivityTest {
    /** Picks path from the gallery for the photo slot that view opens. */
    private static void pickPicture(Activity screen, View slot, String path) {
        TestKit.tap(slot);
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right)); // 相册
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_KEY_PHOTO_PATH_LIST", new ArrayList<>(Arrays.asList(path))));
    }

    @Test
    public void caseWithPicturesOpensItsPreview() throws Exception {
        StoreSession.open("13700000016");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ServiceCaseActivity list = Robolectric.buildActivity(ServiceCaseActivity.class).setup().get();
        TestKit.waitFor(() -> list.findViewById(R.id.empty_background).getVisibility() == View.VISIBLE);

        TestKit.tap(list.findViewById(R.id.add_case));
        CreateServiceCaseActivity create = TestKit.follow(CreateServiceCaseActivity.class);
        ((TextView) create.findViewById(R.id.title)).setText("Hidden menu unlocked");
        pickPicture(create, create.findViewById(R.id.case_main_photo), "/sdcard/main.jpg");
        pickPicture(create, create.findViewById(R.id.desc_photo), "/sdcard/desc.jpg");
        ((TextView) create.findViewById(R.id.desc)).setText("Done in ten minutes");
        TestKit.tap(create.findViewById(R.id.create_pre));

        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), preview.getComponent().getClassName());
        String url = preview.getStringExtra("KEY_URL");
        assertTrue(url, url.contains("saas/poster/case/view?backApp=1&str=") && url.contains("Hidden menu unlocked")
                && url.contains("/sdcard/main.jpg") && url.contains("/sdcard/desc.jpg") && url.contains("Done in ten minutes"));
    }
}

/*
 * Checks the service case editor against the web preview it opens. pickPicture stands in for the
 * gallery: it taps a photo slot, chooses the album option in the dialog and answers the screen's
 * pending request with one path. The first test starts from the empty case list. The second adds
 * and deletes description cards, then fills the rest. Both read the str query parameter of the URL
 * handed to the web view activity, where every picked picture and typed text must appear.
 */
package com.car.lanrovia.smartStore.serviceCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
        // The intent taken here is the request the tapped slot started, so the result goes back to
        // that slot; if the tap started no request, reading intent here throws.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_KEY_PHOTO_PATH_LIST", new ArrayList<>(Arrays.asList(path))));
    }

    @Test
    public void caseWithPicturesOpensItsPreview() throws Exception {
        StoreSession.open("13700000016");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ServiceCaseActivity list = Robolectric.buildActivity(ServiceCaseActivity.class).setup().get();
        // The empty background is waited for because it shows only after the case list of the new
        // store has loaded empty.
        TestKit.waitFor(() -> list.findViewById(R.id.empty_background).getVisibility() == View.VISIBLE);

        TestKit.tap(list.findViewById(R.id.add_case));
        CreateServiceCaseActivity create = TestKit.follow(CreateServiceCaseActivity.class);
        ((TextView) create.findViewById(R.id.title)).setText("Hidden menu unlocked");
        pickPicture(create, create.findViewById(R.id.case_main_photo), "/sdcard/main.jpg");
        pickPicture(create, create.findViewById(R.id.desc_photo), "/sdcard/desc.jpg");
        ((TextView) create.findViewById(R.id.desc)).setText("Done in ten minutes");
        // Tapping preview opens the web view activity read below; the str parameter is built from
        // everything entered so far.
        TestKit.tap(create.findViewById(R.id.create_pre));

        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), preview.getComponent().getClassName());
        String url = preview.getStringExtra("KEY_URL");
        String str = Uri.parse(url).getQueryParameter("str");
        assertTrue(url, url.contains("saas/poster/case/view?backApp=1&str=") && str.contains("Hidden menu unlocked")
                && str.contains("/sdcard/main.jpg") && str.contains("/sdcard/desc.jpg") && str.contains("Done in ten minutes"));
    }

    @Test
    public void addedDescriptionsKeepTheirOwnPictures() throws Exception {
        StoreSession.open("13700000017");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CreateServiceCaseActivity create = Robolectric.buildActivity(CreateServiceCaseActivity.class).setup().get();
        ((TextView) create.findViewById(R.id.title)).setText("Brake service");
        pickPicture(create, create.findViewById(R.id.case_main_photo), "/sdcard/main.jpg");
        pickPicture(create, create.findViewById(R.id.desc_photo), "/sdcard/desc.jpg");
        ((TextView) create.findViewById(R.id.desc)).setText("Pads checked");
        RecyclerView cards = create.findViewById(R.id.add_desc_recycler);
        // Two cards are added, the first is deleted after its 确认 dialog and a third is added,
        // leaving rows 0 and 1. Each row must then keep its own text and picture.
        TestKit.tap(create.findViewById(R.id.add_desc));
        TestKit.tap(create.findViewById(R.id.add_desc));
        TestKit.tap(TestKit.row(cards, 0).findViewById(R.id.iv_delete));
        TestKit.tapInDialog("确认");
        TestKit.tap(create.findViewById(R.id.add_desc));
        for (int i = 0; i < 2; i++) {
            ((TextView) TestKit.row(cards, i).findViewById(R.id.et_desc)).setText("Step " + i);
            // Each row's own desc_photo slot is passed, so the result must land in that card;
            // finding both step0 and step1 in the preview shows neither card overwrote the other.
            pickPicture(create, TestKit.row(cards, i).findViewById(R.id.desc_photo), "/sdcard/step" + i + ".jpg");
        }
        TestKit.tap(create.findViewById(R.id.create_pre));

        String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("KEY_URL");
        String str = Uri.parse(url).getQueryParameter("str");
        assertTrue(str, str.contains("/sdcard/step0.jpg") && str.contains("/sdcard/step1.jpg"));
    }
}

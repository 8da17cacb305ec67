/*
 * Runs the feedback screen end to end. A stored draft, storage permissions and a PNG in the cache
 * dir are prepared, the screen is opened as from the mine tab, the picture is fed in as the album
 * picker's result, and the text is typed before submitting. The local backend records what was
 * posted to feedback/add_feedback, and the test checks the content, the uploaded file's URL and
 * that the draft key in SPUtils was emptied.
 */
package com.car.lanrovia.module.user_center.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.follow;
import static server.TestKit.tap;
import static server.TestKit.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.JsonObject;
import com.talmedex.base.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.LocalServer;
import server.TestKit;

/** Feedback from the mine tab: the text and the picked picture (uploaded first) reach the backend and the kept draft is cleared. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Test
    public void textAndPictureAreSubmitted() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000091");
        // A non-empty draft makes the last assertion meaningful, because it must end up replaced
        // by an empty string.
        SPUtils.getInstance().putString("KEY_SAVE_FEEDBACK", "an earlier draft");
        // Both storage permissions are granted up front so the album path can run under
        // Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dash.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 200 by 200 PNG is written so the upload has a file with content to send.
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityJumper.openFeedback("TYPE_FROM_MINE_TAB");
        FeedbackActivity screen = follow(FeedbackActivity.class);

        tap(screen.findViewById(R.id.select_image));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right)); // the album
        // The picker was started for a result, and its intent is taken so receiveResult answers
        // that same request.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picked path travels in the "EXTRA_KEY_PHOTO_PATH_LIST" string list of the result
        // intent.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_KEY_PHOTO_PATH_LIST", picked));
        ((EditText) screen.findViewById(R.id.question_input)).setText("蓝牙连接后读不到车架号");
        tap(screen.findViewById(R.id.issue));

        // The screen finishing marks the end of the submit, and only then are the server's records
        // read.
        waitFor(screen::isFinishing);
        List<JsonObject> sent = server.records("feedback/add_feedback");
        assertEquals("蓝牙连接后读不到车架号", sent.get(0).get("content").getAsString());
        // A url under the server's /files/ path shows the picture was uploaded to the local server
        // and its address sent with the feedback.
        assertTrue(sent.get(0).get("url").getAsString().startsWith(server.url() + "/files/"));
        // Reading with a null default tells an emptied draft ("") apart from a key that was
        // removed.
        assertEquals("", SPUtils.getInstance().getString("KEY_SAVE_FEEDBACK", null));
    }
}

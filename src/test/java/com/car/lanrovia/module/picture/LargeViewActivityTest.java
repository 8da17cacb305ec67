/*
 * The first test hands the question screen a chooser result with two paths and checks they are
 * listed in reverse order. It opens the first shown picture full screen, deletes it through the
 * confirm dialog, and waits until the question's list drops it and the full-screen screen is
 * finishing. The second test writes a blue picture, opens it with showPictures, and waits for the
 * bitmap. It then grants write permission, holds a touch down past the long-press time, and waits
 * for one non-empty file in the external save directory.
 */
package com.car.lanrovia.module.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.PictureChooseRecyclerView;
import com.car.lanrovia.module.problem.AskDetailActivity;
import com.car.lanrovia.utils.ActivityJumper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.TestKit;

/** A picked picture opens full screen from the question; deleting it there takes it off the question; a long press saves one. */
@RunWith(RobolectricTestRunner.class)
public class LargeViewActivityTest {
    @Test
    public void deletedPictureLeavesQuestion() throws Exception {
        TestKit.start();
        ActivityJumper.openAskDetailForCar("Golf 7", "11", "12", "13");
        AskDetailActivity ask = TestKit.follow(AskDetailActivity.class);
        PictureChooseRecyclerView pictures = ask.findViewById(R.id.picture_upload_layout);
        Intent picked = new Intent().putStringArrayListExtra(PictureChooseActivity.EXTRA_KEY_PHOTO_PATH_LIST,
                new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"))); // what the chooser hands back
        ActivityJumper.openPictureChooser(ask, 9);
        // Delivers the chooser's result straight to the question screen, matched to the request
        // intent it started, without running the chooser itself.
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // Paths arrive as a, b and are listed as b, a. So row 0 tapped below is b, which the
        // delete removes, leaving only a.
        assertEquals(Arrays.asList("/sdcard/DCIM/b.jpg", "/sdcard/DCIM/a.jpg"), pictures.getUploadPicPathList());

        // Empties the queue of started activities, here the chooser. getNextStartedActivity
        // removes each intent as it returns it, so the empty loop ends when none are left and the
        // next one is the viewer.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { } // the chooser
        TestKit.row(pictures, 0).findViewById(R.id.iv_upload_pic).performClick(); // tapped while laid out as shown
        // peek leaves the viewer's intent queued instead of taking it off.
        TestKit.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        LargeViewActivity large = TestKit.follow(LargeViewActivity.class);
        TestKit.tapText(large, large.getString(R.string.picture_delete));
        // The confirm dialog's right button accepts the deletion.
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.right);
        TestKit.tap(confirm);
        // The deletion reaches the question's list asynchronously, so the test waits for it rather
        // than asserting at once.
        TestKit.waitFor(() -> pictures.getUploadPicPathList().size() == 1);
        assertEquals(Collections.singletonList("/sdcard/DCIM/a.jpg"), pictures.getUploadPicPathList());
        assertTrue(large.isFinishing());
    }

    /** A long press on a shown picture saves it into the phone's pictures. */
    @Test
    public void longPressSavesPicture() throws Exception {
        TestKit.start();
        File picture = TestKit.picture("large.png", Color.BLUE);
        // Index 0 opens the only picture in the list.
        ActivityJumper.showPictures(RuntimeEnvironment.getApplication(), new ArrayList<>(Collections.singletonList(picture.getPath())), 0);
        LargeViewActivity large = TestKit.follow(LargeViewActivity.class);
        ImageView shown = large.findViewById(R.id.large_pic_iv);
        // The long press is only sent once the picture has loaded into the view.
        TestKit.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);

        // Granted before the press, since saving writes to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only ACTION_DOWN is sent, never UP. Advancing the looper clock while it is held lets the
        // long-press timeout fire.
        shown.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // held past the long-press time
        File saved = new File(Environment.getExternalStorageDirectory(), "talmedex");
        // list() stays null until the directory exists, so the wait covers both the directory
        // being created and exactly one file being written.
        TestKit.waitFor(() -> saved.list() != null && saved.list().length == 1);
        assertTrue(new File(saved, saved.list()[0]).length() > 0);
    }
}

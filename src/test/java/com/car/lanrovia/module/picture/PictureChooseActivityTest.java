package com.car.lanrovia.module.picture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.PictureChooseRecyclerView;
import com.car.lanrovia.module.problem.AskDetailActivity;
import com.car.lanrovia.utils.ActivityJumper;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import server.TestKit;

/** A question's picture is picked from the phone's albums: the chooser lists it, and the picked one reaches the question. */
@RunWith(RobolectricTestRunner.class)
public class PictureChooseActivityTest {
    @Test
    public void pickedPictureReachesQuestion() throws Exception {
        TestKit.start();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dashboard.jpg");
        // Any content does: only the path is checked once it reaches the question.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() { // the phone's media store, holding one photo
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                // Any other URI gets null, so the photo appears only through the external images
                // query.
                if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) return null;
                // The cursor is built on the caller's projection, so the row's values fill columns
                // by position: 7, the path, 3, 42 and the album name land in the order the chooser
                // asks for them.
                MatrixCursor c = new MatrixCursor(projection);
                c.addRow(new Object[]{7, photo.getPath(), 3, 42, "Camera"});
                return c;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        ActivityJumper.openAskDetailForCar("Golf 7", "11", "12", "13");
        AskDetailActivity ask = TestKit.follow(AskDetailActivity.class);

        ActivityJumper.openPictureChooser(ask, 9);
        ShadowActivity.IntentForResult pick = shadowOf(ask).getNextStartedActivityForResult();
        PictureChooseActivity chooser = Robolectric.buildActivity(PictureChooseActivity.class, pick.intent).setup().get();
        TestKit.tap(TestKit.row(chooser.findViewById(R.id.recyclerview), 0).findViewById(R.id.selected_root));
        // One picture chosen out of the limit of 9 passed to openPictureChooser.
        assertEquals("1/9", ((TextView) chooser.findViewById(R.id.txt_tips)).getText().toString());
        TestKit.tapText(chooser, chooser.getString(R.string.common_confirm));

        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // Robolectric does not carry a finished activity's result back by itself, so it is handed
        // over here together with the original request intent.
        shadowOf(ask).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        PictureChooseRecyclerView pictures = ask.findViewById(R.id.picture_upload_layout);
        assertEquals(Collections.singletonList(photo.getPath()), pictures.getUploadPicPathList());
    }
}

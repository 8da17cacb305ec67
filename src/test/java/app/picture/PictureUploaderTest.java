/*
 * Posts a question with one PNG photo through AskDetailActivity and checks that the server stores
 * the picture as a JPEG. The photo choice is fed to the screen as an activity result, and a tap on
 * the issue button posts the question. The question is then found by a keyword search, and its
 * single image URL is downloaded to check where it is stored and the first two bytes of the file.
 */
package app.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import com.car.lanrovia.R;
import com.car.lanrovia.module.picture.PictureChooseActivity;
import com.car.lanrovia.module.problem.AskDetailActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.data.ProblemListData;
import com.lanrovia.interfaces.result.ProblemListResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.RestApiAccessor;
import server.LocalServer;
import server.TestKit;

/** A question posted with a picture uploads it as a JPEG first; the question then carries the uploaded address. */
@RunWith(RobolectricTestRunner.class)
public class PictureUploaderTest {
    @Test
    public void questionPictureIsUploaded() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000023");
        // The photo is a solid blue 64x48 PNG, so JPEG bytes coming back from the server show that
        // it was converted before upload.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "engine.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityJumper.openAskDetailForCar("Golf 7", "11", "12", "13");
        AskDetailActivity ask = TestKit.follow(AskDetailActivity.class);
        ActivityJumper.openPictureChooser(ask, 9);
        // The chooser is not run. Robolectric's shadow delivers its result straight to the ask
        // screen with RESULT_OK and a one-element path list under EXTRA_KEY_PHOTO_PATH_LIST.
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PictureChooseActivity.EXTRA_KEY_PHOTO_PATH_LIST, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        ((EditText) ask.findViewById(R.id.content)).setText("oil leak under the engine");

        // The issue button is found by its string text and clicked, which posts the question. The
        // screen finishing marks that posting is done.
        TestKit.findText(ask.getWindow().getDecorView(), ask.getString(R.string.issue), true).performClick();
        TestKit.waitFor(ask::isFinishing);

        ProblemListData query = new ProblemListData();
        query.key_word = "oil leak";
        // The posted question is found by part of its text ("oil leak"), and the image list of the
        // first hit is read.
        List<String> urls = TestKit.<ProblemListResult>call(cb -> RestApiAccessor.getProblemList(query, cb)).result.problem_list.get(0).image_url;
        assertEquals(1, urls.size());
        // The address lies under the server's /files/ path, so it is the uploaded copy and not the
        // local path.
        assertTrue(urls.get(0).startsWith(server.url() + "/files/"));
        try (InputStream in = new URL(urls.get(0)).openStream()) {
            assertEquals(0xFF, in.read()); // a JPEG starts with FF D8
            assertEquals(0xD8, in.read());
        }
    }
}

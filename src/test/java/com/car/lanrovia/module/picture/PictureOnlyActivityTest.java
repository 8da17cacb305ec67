/*
 * Signs in, publishes a system message on the local server whose image is a red picture, and opens
 * my messages. It waits for the notice text, taps its image, and follows to the picture screen.
 * There it waits until the shown bitmap is red at (5, 5), grants write permission, taps the
 * right-hand text, and waits for a single non-empty saved file.
 */
package com.car.lanrovia.module.picture;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.problem.MyMessageActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;
import server.TestKit;

/** The picture of a notice opens on its own screen, and saving puts it into the phone's pictures. */
@RunWith(RobolectricTestRunner.class)
public class PictureOnlyActivityTest {
    @Test
    public void noticePictureOpensAndSaves() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000022");
        File picture = TestKit.picture("notice.png", Color.RED);
        JsonObject notice = new JsonObject();
        notice.addProperty("content", "new workshop layout");
        JsonArray images = new JsonArray();
        images.add(picture.getPath());
        notice.add("image_url", images);
        // Published as a system message, so the messages screen receives it when it loads.
        server.publish("system_message", notice);

        ActivityJumper.openMyMessage();
        MyMessageActivity messages = TestKit.follow(MyMessageActivity.class);
        View root = messages.getWindow().getDecorView();
        TestKit.waitFor(() -> TestKit.findText(root, "new workshop layout", true) != null);
        // findViewById returns the first match, and only one notice is published, so this is that
        // notice's image.
        TestKit.tap(root.findViewById(R.id.iv_comment_image));

        PictureOnlyActivity only = TestKit.follow(PictureOnlyActivity.class);
        ImageView shown = only.findViewById(R.id.only_image_view);
        // The pixel check means a placeholder bitmap does not end the wait; only the loaded red
        // picture does.
        TestKit.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(5, 5) == Color.RED);

        // Granted before tapping save, since saving writes to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestKit.tap(only.findViewById(R.id.right_text));
        // The wait below needs exactly one file here, so nothing else may be saved into this
        // directory during the test.
        File saved = new File(Environment.getExternalStorageDirectory(), "talmedex");
        TestKit.waitFor(() -> saved.list() != null && saved.list().length == 1);
        assertTrue(new File(saved, saved.list()[0]).length() > 0);
    }
}

/*
 * Checks that the share dialog hands its text to the WeChat app. The dialog is shown on a plain
 * activity, its share label is found and the nearest clickable view tapped. The started intent is
 * then read back as a WeChat send request.
 */
package com.car.lanrovia.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.car.lanrovia.R;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.talmedex.base.utils.ApplicationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.TestKit;
import share.ShareDialogHelper;

/** The remote screens' share dialog sends the remote number to WeChat: the WeChat app (outside) is handed the text. */
@RunWith(RobolectricTestRunner.class)
public class WeChatShareHelperTest {
    @Test
    public void shareDialogSendsTextToWeChat() {
        // The application is registered with ApplicationUtils before the dialog is shown.
        ApplicationUtils.getInstance().setApplication(RuntimeEnvironment.getApplication());
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlertDialog dialog = ShareDialogHelper.show(screen, "Remote number 4711, order 9");

        View root = dialog.getWindow().getDecorView();
        String label = screen.getString(R.string.share_immediately);
        // Waits for the label to appear, since the dialog's content may be laid out after show
        // returns.
        TestKit.waitFor(() -> TestKit.findText(root, label) != null);
        View target = TestKit.findText(root, label);
        while (!target.isClickable()) target = (View) target.getParent();
        TestKit.tap(target);

        // Read from the application's shadow, because the share is started from there rather than
        // from the screen.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The request is rebuilt from the intent's extras to read what WeChat would receive.
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        assertEquals("Remote number 4711, order 9", ((WXTextObject) req.message.mediaObject).text);
        // WXSceneSession is the WeChat chat scene, so the text goes to a conversation.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
    }
}

package com.car.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.SPUtils;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.log2.LogUtils;
import app.problem.MessageManager;
import server.LocalServer;
import server.TestKit;

/** What HomeApplication starts: the message pull on the first screen, the crash-log upload (the data report: DataReportUploadTest). */
@RunWith(RobolectricTestRunner.class)
public class HomeApplicationTest {

    @Test
    public void firstScreenStartsTheMessagePullThatCountsUnreadNotices() throws Exception {
        LocalServer server = TestKit.start();
        MessageManager.getInstance().setSystemMessageCount(0);
        Robolectric.buildActivity(AppCompatActivity.class).setup(); // the first screen
        TestKit.signIn(server, "13800000101");
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "Service window on Sunday");
        server.publish("system_message", notice);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the pull repeats once a minute
        int notices = server.records("system_message").size(); // the other tests of this JVM may have published some
        TestKit.waitFor(() -> MessageManager.getInstance().getSystemMessageCount() == notices);
    }

    @Test
    public void lastScreenClosedStopsTheMessagePull() throws Exception {
        LocalServer server = TestKit.start();
        MessageManager.getInstance().setSystemMessageCount(0);
        TestKit.signIn(server, "13800000102"); // its screen is the first one
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "Service window on Sunday");
        server.publish("system_message", notice);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        int notices = server.records("system_message").size();
        TestKit.waitFor(() -> MessageManager.getInstance().getSystemMessageCount() == notices);

        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(ApplicationUtils.getInstance().getTopActivity()); // the last screen closes
        server.publish("system_message", notice);
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            Thread.sleep(300); // time for an answer, were one asked for
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(notices, MessageManager.getInstance().getSystemMessageCount());
    }

    @Test
    public void crashLogIsUploadedOnTheStartAfterItWasFlagged() throws Exception {
        LocalServer server = TestKit.start();
        LogUtils.info("Engine", "engine stopped: SIGSEGV in vci");
        Thread.sleep(1100); // the log files are named by the second
        SPUtils.getInstance().putBoolean("KEY_UPLOAD_LOG", true);

        ((HomeApplication) RuntimeEnvironment.getApplication()).onCreate(); // the next start

        assertFalse(SPUtils.getInstance().getBoolean("KEY_UPLOAD_LOG", true));
        TestKit.waitFor(() -> server.records("device/collapse_log_upload").stream()
                .anyMatch(r -> text(r).contains("engine stopped: SIGSEGV in vci")));
        JsonObject log = server.records("device/collapse_log_upload").stream()
                .filter(r -> text(r).contains("engine stopped: SIGSEGV in vci")).findFirst().get();
        assertTrue(log.get("filename").getAsString().startsWith("log_"));
        assertEquals(1, server.records("device/collapse_log_upload").stream()
                .filter(r -> r.get("filename").equals(log.get("filename"))).count()); // sent once
    }

    /** A log file handed to the base library's LogTool upload reaches the app server's log upload. */
    @Test
    public void logFileUploadReachesTheBackend() throws Exception {
        LocalServer server = TestKit.start();
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "dongle.log");
        java.nio.file.Files.write(file.toPath(), "dongle lost at 12:00".getBytes(StandardCharsets.UTF_8));

        assertTrue(com.talmedex.base.util.LogTool.uploadLog(new okhttp3.OkHttpClient(), file, "", true));
        assertTrue(server.records("device/collapse_log_upload").stream().anyMatch(r -> text(r).contains("dongle lost at 12:00")));
    }

    /** A direct log upload while the server cannot be reached ends with false instead of retrying for ever. */
    @Test
    public void directLogUploadWithoutServerEnds() throws Exception {
        TestKit.start().stop(); // the server cannot be reached
        java.io.File dir = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "x18");
        dir.mkdirs();
        com.talmedex.base.util.LogUtil.INSTANCE.setDir(dir.getPath());
        for (int i = 0; i < 10; i++) { // the upload takes the file named by its own second
            String second = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.US).format(new java.util.Date(System.currentTimeMillis() + i * 1000L));
            java.nio.file.Files.write(new java.io.File(dir, "log_" + second + ".log").toPath(), "dongle lost".getBytes(StandardCharsets.UTF_8));
        }

        java.util.concurrent.FutureTask<Boolean> upload = new java.util.concurrent.FutureTask<>(() -> com.talmedex.base.util.LogTool.uploadLog(true));
        Thread uploader = new Thread(upload);
        uploader.setDaemon(true);
        uploader.start();
        assertFalse(upload.get(60, java.util.concurrent.TimeUnit.SECONDS));
    }

    @Test
    public void screenThatIsNotAnAppCompatActivityResumes() {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get(); // e.g. a third-party screen in the app process

        assertFalse(plain.isFinishing());
    }

    /** The text of an uploaded log file, as the server serves it. */
    private static String text(JsonObject upload) {
        try {
            return new String(new URL(upload.get("url").getAsString()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Registers listeners on Logger2 that flatten each entry to level/tag: message, then logs through
 * warn, showError and AppLog.info. It checks the resulting lines and, for showError, the toast;
 * showError logs at level E under the tag Logger2. The tests add listeners without removing them,
 * so each one reads only its own list.
 */
package logger;

import static org.junit.Assert.assertEquals;

import com.talmedex.base.utils.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Logged lines reach the registered listeners (the operation log); the show forms also toast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Logger2Test {

    @Test
    public void listenersGetLinesAndShowErrorToasts() {
        // Initialised first because showError toasts through ToastUtil.
        ToastUtil.init(RuntimeEnvironment.getApplication());
        List<String> lines = new ArrayList<>();
        Logger2.addListener((level, tag, message) -> lines.add(level + "/" + tag + ": " + message));

        Logger2.warn("LogRecord", "File doesn't exist!");
        Logger2.showError("获取待使用项目列表出错");

        assertEquals("W/LogRecord: File doesn't exist!", lines.get(0));
        assertEquals("E/Logger2: 获取待使用项目列表出错", lines.get(1));
        assertEquals("获取待使用项目列表出错", ShadowToast.getTextOfLatestToast());
    }

    /** AppLog's lines go through Logger2 too. */
    @Test
    public void appLogLinesReachTheListeners() {
        List<String> lines = new ArrayList<>();
        Logger2.addListener((level, tag, message) -> lines.add(level + "/" + tag + ": " + message));

        app.log.AppLog.info("PushManager", "initJGPush");

        assertEquals("I/PushManager: initJGPush", lines.get(0));
    }
}

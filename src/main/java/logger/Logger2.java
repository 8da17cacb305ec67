/*
 * Routes every logging call through emit. emit picks the tag, turns the message into text, writes
 * it to logcat at the call's priority, and then passes the level letter, tag and text to each
 * registered listener in order. The public methods differ only in priority, level letter and fixed
 * tag. The toast variants show a toast after logging.
 */
package logger;

import android.util.Log;

import com.talmedex.base.utils.ToastUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's logging facade: every level goes to logcat under the given tag (or "Logger2") and to the
 * registered listeners, which record operation logs. The toast/show calls also show the text to the user.
 */
public final class Logger2 {

    private static final String DEFAULT_TAG = "Logger2";
    /**
     * Copy-on-write, so a listener added while emit loops does not break the loop. Each loop sees
     * the list as it was when the loop began.
     */
    private static final List<LogListener> listeners = new CopyOnWriteArrayList<>();
    private static LogCallback logCallback;

    /** Receives every line that is logged while it is registered. */
    public interface LogListener {
        void onLog(String level, String tag, String message);
    }

    /** Handed in by the application once its logging is set up. */
    public interface LogCallback {
    }

    private Logger2() {
    }

    public static void addListener(LogListener listener) {
        // Null and duplicate listeners are ignored, so a listener added twice still gets each line
        // once. Duplicates are judged by the listener's equals.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void setLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    private static String text(Object msg) {
        // A Throwable becomes its full stack trace text. Anything else goes through
        // String.valueOf, so null is logged as "null".
        if (msg instanceof Throwable) {
            return Log.getStackTraceString((Throwable) msg);
        }
        return String.valueOf(msg);
    }

    private static void emit(int priority, String level, String tag, Object msg) {
        // A null or empty tag falls back to DEFAULT_TAG, so log("x") goes out under "Logger2".
        String t = tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
        String m = text(msg);
        // Logcat is written before any listener runs. A listener that throws leaves the line in
        // logcat, but the later listeners never get it.
        Log.println(priority, t, m);
        for (LogListener l : listeners) {
            l.onLog(level, t, m);
        }
    }

    public static void log(Object msg) { emit(Log.DEBUG, "D", null, msg); }
    public static void log(String tag, Object msg) { emit(Log.DEBUG, "D", tag, msg); }
    public static void d(String tag, Object msg) { emit(Log.DEBUG, "D", tag, msg); }
    public static void debug(Object msg) { emit(Log.DEBUG, "D", null, msg); }
    public static void debug(String tag, Object msg) { emit(Log.DEBUG, "D", tag, msg); }
    public static void trace(String tag, Object msg) { emit(Log.VERBOSE, "V", tag, msg); }
    public static void i(Object msg) { emit(Log.INFO, "I", null, msg); }
    public static void i(String tag, Object msg) { emit(Log.INFO, "I", tag, msg); }
    public static void info(Object msg) { emit(Log.INFO, "I", null, msg); }
    public static void info(String tag, Object msg) { emit(Log.INFO, "I", tag, msg); }
    public static void warn(Object msg) { emit(Log.WARN, "W", null, msg); }
    public static void warn(String tag, Object msg) { emit(Log.WARN, "W", tag, msg); }
    public static void e(String tag, Object msg) { emit(Log.ERROR, "E", tag, msg); }
    public static void error(Object msg) { emit(Log.ERROR, "E", null, msg); }
    public static void error(String tag, Object msg) { emit(Log.ERROR, "E", tag, msg); }
    public static void logError(Object msg) { emit(Log.ERROR, "E", null, msg); }
    public static void logError(String tag, Object msg) { emit(Log.ERROR, "E", tag, msg); }
    public static void logWithTag(String tag, Object msg) { emit(Log.DEBUG, "D", tag, msg); }
    public static void logDetail(String tag, Object msg) { emit(Log.DEBUG, "D", tag, msg); }
    public static void logMessage(Object msg) { emit(Log.DEBUG, "D", null, msg); }
    public static void logParams(Object params) { emit(Log.DEBUG, "D", "params", params); }
    public static void logMap(Map<?, ?> map) { emit(Log.DEBUG, "D", "map", map); }
    /**
     * The key becomes the tag and the value the message, logged at info level.
     */
    public static void logKeyValue(String key, Object value) { emit(Log.INFO, "I", key, value); }
    public static void logEvent(Object event) { emit(Log.INFO, "I", "event", event); }
    public static void event(Map<?, ?> event) { emit(Log.INFO, "I", "event", event); }
    /**
     * record and report log at warn level under their own fixed tags.
     */
    public static void record(Object msg) { emit(Log.WARN, "W", "record", msg); }
    public static void report(Object msg) { emit(Log.WARN, "W", "report", msg); }

    /** Logs the text and shows it to the user. */
    public static void toast(CharSequence msg) { emit(Log.INFO, "I", null, msg); ToastUtil.toastText(msg); }
    /**
     * show, showToast and showMessage all delegate to toast, so they log at info level with the
     * default tag and then toast.
     */
    public static void show(CharSequence msg) { toast(msg); }
    public static void showToast(CharSequence msg) { toast(msg); }
    public static void showMessage(CharSequence msg) { toast(msg); }
    /**
     * Like toast, but logged at error level before the same text is shown.
     */
    public static void showError(CharSequence msg) { emit(Log.ERROR, "E", null, msg); ToastUtil.toastText(msg); }
}

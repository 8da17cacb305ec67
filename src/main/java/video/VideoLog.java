/*
 * Static helpers that send debug and error messages to Android Log under one fixed tag.
 */
package video;

import android.util.Log;

public class VideoLog {

    public static void logDebug(String log) {
        Log.d("NiceVideoPlayer", log);
    }

    public static void logError(String log, Throwable e) {
        Log.e("NiceVideoPlayer", log, e);
    }
}

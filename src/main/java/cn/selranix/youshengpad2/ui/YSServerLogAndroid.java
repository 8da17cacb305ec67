/*
 * Forwards log calls from the native engine to LogUtils, mapping each of the five levels to a
 * matching android.util.Log priority. Registration goes through registerJNI.
 */
package cn.selranix.youshengpad2.ui;

import android.util.Log;

import cn.selranix.ysandroidsdk.interfaces.YSServerLogAndroidInterface;

import app.log2.LogUtils;

public class YSServerLogAndroid extends YSServerLogAndroidInterface {


    private static YSCarInfoAndroid _instance = null;

    public YSServerLogAndroid() {
    }

    public static synchronized YSCarInfoAndroid getInstance() {
        return _instance;
    }

    public static void registerJNI() {
        JNIInit(YSServerLogAndroid.class.getName());
    }

    @Override
    public void destructor() {
        _instance = null;
    }

    @Override
    public void LogDebug(String tag, String message) {

        LogUtils.printLevelAt(Log.DEBUG, tag, message);
    }

    @Override
    public void LogError(String tag, String message) {
        LogUtils.printLevelAt(Log.ERROR, tag, message);

    }

    @Override
    public void LogInfo(String tag, String message) {
        LogUtils.printLevelAt(Log.INFO, tag, message);

    }

    @Override
    public void LogTrace(String tag, String message) {
        // Trace has no Android counterpart, so it is logged at VERBOSE, the lowest Log priority.
        LogUtils.printLevelAt(Log.VERBOSE, tag, message);

    }

    @Override
    public void LogWarn(String tag, String message) {
        LogUtils.printLevelAt(Log.WARN, tag, message);
    }

    protected static native void JNIInit(String sJavaClsStr);

}

/*
 * Native-facing network callback whose constructor also creates a YSDiagNetwork helper. It
 * registers through registerJNI and JniInit like the other bridge classes, and Request answers
 * every call with null.
 */
package cn.selranix.youshengpad2.ui;

import cn.selranix.youshengpad2.ui.diagnosissdk.platform.YSDiagNetwork;
import cn.selranix.ysandroidsdk.interfaces.YSNetworkAndroidInterface;

public class YSNetworkAndroid extends YSNetworkAndroidInterface {

    private static YSCarInfoAndroid _instance = null;

    YSDiagNetwork diagNetwork = null;

    public YSNetworkAndroid() {
        diagNetwork = new YSDiagNetwork();
    }

    public static synchronized YSCarInfoAndroid getInstance() {
        return _instance;
    }

    public static void registerJNI() {
        JNIInit(YSNetworkAndroid.class.getName());
    }

    @Override
    public void JniInit(long handle) {
        super.JniInit(handle);
    }

    @Override
    public void destructor() {
        _instance = null;
    }

    @Override
    public String Request(String url, String body, int type, String headers) {
        return null;
    }

    protected static native void JNIInit(String sJavaClsStr);

}

/*
 * Shadow of cn.selranix.ysandroidsdk.YSSDKAndroidHelper for the JVM host: its native engine calls
 * go to the diagnosis-engine stand-in, NativeDiagEngine (see there).
 */
package cn.selranix.nativeengine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "cn.selranix.ysandroidsdk.YSSDKAndroidHelper")
public class ShadowYSSDKAndroidHelper {
    @Implementation
    public boolean start(boolean dB_on, String vin, String sn, String lngId, String carinfoPath, String funcPath,
                         String historyPath, String vehicleName) throws Exception {
        // Arguments 6 and 7 are the diagnosis library and its entry symbol, as UIMainFragment passes them.
        return NativeDiagEngine.start(funcPath, historyPath);
    }

    @Implementation
    public void stop() {
        NativeDiagEngine.stop();
    }
}

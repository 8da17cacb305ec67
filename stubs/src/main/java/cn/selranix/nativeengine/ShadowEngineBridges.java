/*
 * Shadows of the platform bridges' JNIInit (YSCarInfoAndroid, YSBluetoothAndroid, YSNetworkAndroid,
 * YSNetworkConfigAndroid, YSServerLogAndroid) for the JVM host: the native engine makes one object of
 * each registered bridge class and binds it (JniInit); the diagnosis-engine stand-in,
 * NativeDiagEngine, does so here.
 */
package cn.selranix.nativeengine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class ShadowEngineBridges {
    private ShadowEngineBridges() {
    }

    @Implements(className = "cn.selranix.youshengpad2.ui.YSCarInfoAndroid")
    public static class CarInfo {
        @Implementation
        protected static void JNIInit(String className) throws Exception {
            NativeDiagEngine.bind(className);
        }
    }

    @Implements(className = "cn.selranix.youshengpad2.ui.YSBluetoothAndroid")
    public static class Bluetooth {
        @Implementation
        protected static void JNIInit(String className) throws Exception {
            NativeDiagEngine.bind(className);
        }
    }

    @Implements(className = "cn.selranix.youshengpad2.ui.YSNetworkAndroid")
    public static class Network {
        @Implementation
        protected static void JNIInit(String className) throws Exception {
            NativeDiagEngine.bind(className);
        }
    }

    @Implements(className = "cn.selranix.youshengpad2.ui.YSNetworkConfigAndroid")
    public static class NetworkConfig {
        @Implementation
        protected static void JNIInit(String className) throws Exception {
            NativeDiagEngine.bind(className);
        }
    }

    @Implements(className = "cn.selranix.youshengpad2.ui.YSServerLogAndroid")
    public static class ServerLog {
        @Implementation
        protected static void JNIInit(String className) throws Exception {
            NativeDiagEngine.bind(className);
        }
    }
}

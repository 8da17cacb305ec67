/*
 * Process-wide entry point that hands screen class names to native code. getInstance lazily builds
 * one shared instance, and each register method passes a class name across JNI. The native library
 * must be loaded before any register call, or the JVM throws UnsatisfiedLinkError.
 */
package cn.selranix.ysandroidsdk.ysui;

public class UIManagerAndroid {
    /**
     * The field is volatile so that a thread seeing a non-null reference also sees a fully built
     * object; the double-checked locking in getInstance depends on this.
     */
    private static volatile UIManagerAndroid instance;
    private final static Object lock = new Object();

    /**
     * Checks once without the lock to avoid locking after creation, then again inside it so that
     * two threads racing on the first call still create one instance.
     */
    public static UIManagerAndroid getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new UIManagerAndroid();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the task at once on the calling thread; a null runnable throws NullPointerException.
     */
    public void init(Runnable runnable) {
        runnable.run();
    }

    /**
     * Each register method is native, and the class name string is the only data it receives.
     */
    public native void registerUIActiveTest(String className);

    public native void registerUIAutoScan(String className);

    public native void registerUICarReadVin(String className);

    public native void registerUIComboBox(String className);

    public native void registerUIDTCList(String className);

    public native void registerUIDataStream(String className);

    public native void registerUIExtendedList(String className);

    public native void registerUIGridList(String className);

    public native void registerUIInputList(String className);

    public native void registerUILongCode(String className);

    public native void registerUIMenuList(String className);

    public native void registerUIMessageBox(String className);

    public native void registerUISelectMenuList(String className);

    public native void registerUIVehicleInfoList(String className);

    public native void registerUIVehicleSelect(String className);

    public native void registerUIVersionList(String className);
}

/*
 * Lazily creates one shared helper that links the Java side to the native diagnosis libraries. Its
 * constructor loads five native libraries in a fixed order, calls jniInitStart with the runtime
 * class name, and registers the JNI channels of the platform and UI delegate classes. Only then
 * does it run native init and SetProductType. Everything else is a native entry point, except
 * alert, which forwards messages to the main fragment, and initJNI, which registers YSBCCoreBridge
 * separately.
 */
package cn.selranix.ysandroidsdk;

import cn.selranix.bccore.YSBCCoreBridge;
import cn.selranix.youshengpad2.ui.UIMainFragment;
import cn.selranix.youshengpad2.ui.YSBluetoothAndroid;
import cn.selranix.youshengpad2.ui.YSCarInfoAndroid;
import cn.selranix.youshengpad2.ui.YSNetworkAndroid;
import cn.selranix.youshengpad2.ui.YSNetworkConfigAndroid;
import cn.selranix.youshengpad2.ui.YSServerLogAndroid;
import cn.selranix.youshengpad2.ui.activetest.UIActiveTestDelegate;
import cn.selranix.youshengpad2.ui.autoscan.UIAutoScanDelegate;
import cn.selranix.youshengpad2.ui.car.UIVehicleSelectDelegate;
import cn.selranix.youshengpad2.ui.combobox.UIComboBoxDelegate;
import cn.selranix.youshengpad2.ui.datastream.UIDataStreamDelegate;
import cn.selranix.youshengpad2.ui.dtclist.UIDTCListDelegate;
import cn.selranix.youshengpad2.ui.extendedlist.UIExtendedListDelegate;
import cn.selranix.youshengpad2.ui.gridlist.UIGridListDelegate;
import cn.selranix.youshengpad2.ui.input.UIInputDelegate;
import cn.selranix.youshengpad2.ui.longcode.UILongCodeDelegate;
import cn.selranix.youshengpad2.ui.menulist.UIMenuListDelegate;
import cn.selranix.youshengpad2.ui.messagebox.UIMessageBoxDelegate;
import cn.selranix.youshengpad2.ui.readvin.UICarReadVinDelegate;
import cn.selranix.youshengpad2.ui.selectmenulist.UISelectMenuListDelegate;
import cn.selranix.youshengpad2.ui.vehicleinfo.UIVehicleInfoListDelegate;
import cn.selranix.youshengpad2.ui.versioninfo.UIVersionListDelegate;

import app.log2.LogUtils;

public class YSSDKAndroidHelper {
    /**
     * Initial values are vciHandle -1 and isRunning false; both fields are public, so other code
     * may read or change them directly.
     */
    public long vciHandle = -1;
    public boolean isRunning = false;
    public static final String TAG = "YSSDKAndroidHelper";

    static void simpleLog(String msg1, String msg2) {
        LogUtils.info(msg1, msg2);
    }

    //编码转换
    private String utf8StringToEncodingString(String codecStr, String codecName) {
        if (codecStr == null) {
            return null;
        }
        String result = null;
        try {
            result = new String(codecStr.getBytes("UTF-8"), codecName);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    private static final Object lock = new Object();
    private static YSSDKAndroidHelper instance = null;

    /**
     * Creating the instance under lock means that two threads making the first call at the same
     * time still get the same single instance, and its native setup runs only once.
     */
    public static YSSDKAndroidHelper getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new YSSDKAndroidHelper();
            }
        }
        return instance;
    }

    /**
     * Being protected allows a subclass, and then jniInitStart receives the subclass name from
     * getClass().
     */
    protected YSSDKAndroidHelper() {
        LogUtils.info(TAG, "YSSDKAndroidHelper - Qt5Core");
        // Every library must be loaded before any native method of this class is called; otherwise
        // that call fails with UnsatisfiedLinkError.
        System.loadLibrary("Qt5Core");

        LogUtils.info(TAG,"YSSDKAndroidHelper - CoreVCI");
        System.loadLibrary("CoreVCI");

        LogUtils.info(TAG, "YSSDKAndroidHelper - commondiag");
        System.loadLibrary("commondiag");

        LogUtils.info(TAG, "YSSDKAndroidHelper - ysui");
        System.loadLibrary("ysui");

        LogUtils.info(TAG, "YSSDKAndroidHelper - youshengpad2");
        System.loadLibrary("youshengpad2");
        LogUtils.info(TAG, "YSSDKAndroidHelper - Done");

        // 触发用户运算类的初始化行为
        jniInitStart(YSSDKAndroidHelper.this.getClass().getName());

        //初始化JNI通道
        YSBluetoothAndroid.registerJNI();
        YSServerLogAndroid.registerJNI();
        YSCarInfoAndroid.registerJNI();
        YSNetworkAndroid.registerJNI();
        YSNetworkConfigAndroid.registerJNI();

        // The UI delegates are registered after the platform channels and before init.
        UIActiveTestDelegate.registerJNI();
        UIAutoScanDelegate.registerJNI();
        UICarReadVinDelegate.registerJNI();
        UIMenuListDelegate.registerJNI();
        UIMessageBoxDelegate.registerJNI();
        UIGridListDelegate.registerJNI();
        UIVehicleSelectDelegate.registerJNI();
        UIVersionListDelegate.registerJNI();
        UIVehicleInfoListDelegate.registerJNI();
        UIInputDelegate.registerJNI();
        UIDTCListDelegate.registerJNI();
        UIComboBoxDelegate.registerJNI();
        UIDataStreamDelegate.registerJNI();
        UISelectMenuListDelegate.registerJNI();
        UIExtendedListDelegate.registerJNI();
        UILongCodeDelegate.registerJNI();

        //初始化，请不要改变执行顺序
        init();

        // Runs only after init has finished, as the last step of construction.
        SetProductType(1000);
    }

    public native void init();

    public native void reinit();

    public native boolean start(boolean dB_on, String vin, String sn, String lngId, String carinfoPath, String funcPath, String historyPath, String vehicleName);

    public native void stop();

    public native void SetProductType(int res);

    public native void registerYSBCCoreBridge(String vehicleName); //注册YSBCCoreBridge对象到Native

    /**
     * The constructor does not call this, so YSBCCoreBridge is registered only when a caller
     * invokes initJNI.
     */
    public void initJNI() {
        //将对象注册到Native
        YSBCCoreBridge.registerJNI();
    }

    public native void setCharacterSet(String refName);

    public void alert(String content) {
        // 显示报错
        UIMainFragment fragment = UIMainFragment.funcEngineJNIMainFragmentWeakReference.get();
        if (fragment != null) {
            fragment.alert(content);
        }
    }

    private final Object voltageLock = new Object();

    private native long openVCI();

    public void updateVoltage() {
    }

    private native long getVoltageValueNative();

    public void closeVCI() {
    }

    /**
     * Native overload taking a handle, separate from the public closeVCI with no arguments.
     */
    private native long closeVCI(long handle);

    private native void jniInitStart(String className);
}

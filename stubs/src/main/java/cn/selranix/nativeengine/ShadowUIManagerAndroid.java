/*
 * Shadow of cn.selranix.ysandroidsdk.ysui.UIManagerAndroid for the JVM host: the page classes that
 * the app registers go to the diagnosis-engine stand-in, NativeDiagEngine (see there).
 */
package cn.selranix.nativeengine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "cn.selranix.ysandroidsdk.ysui.UIManagerAndroid")
public class ShadowUIManagerAndroid {
    @Implementation
    public void registerUIActiveTest(String className) {
        NativeDiagEngine.registerUI("ActiveTest", className);
    }

    @Implementation
    public void registerUIAutoScan(String className) {
        NativeDiagEngine.registerUI("AutoScan", className);
    }

    @Implementation
    public void registerUICarReadVin(String className) {
        NativeDiagEngine.registerUI("CarReadVin", className);
    }

    @Implementation
    public void registerUIComboBox(String className) {
        NativeDiagEngine.registerUI("ComboBox", className);
    }

    @Implementation
    public void registerUIDTCList(String className) {
        NativeDiagEngine.registerUI("DTCList", className);
    }

    @Implementation
    public void registerUIDataStream(String className) {
        NativeDiagEngine.registerUI("DataStream", className);
    }

    @Implementation
    public void registerUIExtendedList(String className) {
        NativeDiagEngine.registerUI("ExtendedList", className);
    }

    @Implementation
    public void registerUIGridList(String className) {
        NativeDiagEngine.registerUI("GridList", className);
    }

    @Implementation
    public void registerUIInputList(String className) {
        NativeDiagEngine.registerUI("InputList", className);
    }

    @Implementation
    public void registerUILongCode(String className) {
        NativeDiagEngine.registerUI("LongCode", className);
    }

    @Implementation
    public void registerUIMenuList(String className) {
        NativeDiagEngine.registerUI("MenuList", className);
    }

    @Implementation
    public void registerUIMessageBox(String className) {
        NativeDiagEngine.registerUI("MessageBox", className);
    }

    @Implementation
    public void registerUISelectMenuList(String className) {
        NativeDiagEngine.registerUI("SelectMenuList", className);
    }

    @Implementation
    public void registerUIVehicleInfoList(String className) {
        NativeDiagEngine.registerUI("VehicleInfoList", className);
    }

    @Implementation
    public void registerUIVehicleSelect(String className) {
        NativeDiagEngine.registerUI("VehicleSelect", className);
    }

    @Implementation
    public void registerUIVersionList(String className) {
        NativeDiagEngine.registerUI("VersionList", className);
    }
}

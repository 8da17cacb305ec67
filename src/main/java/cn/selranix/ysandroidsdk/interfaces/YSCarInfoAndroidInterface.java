/*
 * Contract for per-vehicle session state: getter and setter pairs for VIN, vehicle name, car info
 * structure, function path, history file and car info path. It also has read-only language, serial
 * number, home-exit flag and product type, and a write-only voltage. The VIN, serial number,
 * language, path and vehicle name values match the string parameters of YSSDKAndroidHelper.start.
 */
package cn.selranix.ysandroidsdk.interfaces;

public abstract class YSCarInfoAndroidInterface extends YSBaseAbstractClass {
    public abstract String GetLanguage();

    public abstract String GetSerialNumber();

    public abstract String GetVIN();

    public abstract void SetVin(String vin);

    public abstract String GetVehicleName();

    public abstract void SetVehicleName(String vehicleName);

    public abstract boolean IsHomeExit();

    public abstract String GetCarInfoSturct();

    public abstract void SetCarInfoSturct(String carInfoSturct);

    public abstract String GetFunctionPath();

    public abstract void SetFunctionPath(String path);

    public abstract String GetHistoryFile();

    public abstract void SetHistoryFile(String path);

    public abstract String GetCarInfoPath();

    public abstract void SetCarInfoPath(String path);

    public abstract long GetProductType();

    public abstract void SetVoltage(long value);
}

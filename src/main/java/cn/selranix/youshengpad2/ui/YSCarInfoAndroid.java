/*
 * Bridges the native diagnosis engine to the app's vehicle session state. The native side
 * registers the class through registerJNI and then calls JniInit; from then on getInstance returns
 * this object, until destructor clears it. Native callbacks such as SetVin, SetHistoryFile,
 * SetCarInfoPath and SetFunctionPath store the value in a field for the matching getter. They also
 * post it to a LiveData so the UI can observe it. Car details are kept in a YSCarInfoStruct that
 * is exchanged with native code as JSON, and clear resets the session fields so the object can be
 * reused.
 */
package cn.selranix.youshengpad2.ui;

import app.analytics.DataReportManager;

import androidx.lifecycle.MutableLiveData;

import cn.selranix.ysandroidsdk.interfaces.YSCarInfoAndroidInterface;
import cn.selranix.ysandroidsdk.interfaces.YSCarInfoStruct;

import app.bluetooth.BluetoothService;

public class YSCarInfoAndroid extends YSCarInfoAndroidInterface {

    /**
     * Stays null until native code calls JniInit, and becomes null again after destructor, so
     * callers of getInstance must handle null.
     */
    private static YSCarInfoAndroid _instance = null;


    String vin = "";
    String historyFile = "";
    String vehicleName = "";
    private String mBrandNameFromOut = "";
    String carInfoPath = "";
    String vehicleInsideName = "";//车型内名称
    String functionPath = "";
    /**
     * Written only by setIsHomeExit and reset by clear; native code reads it through IsHomeExit.
     */
    boolean isHomeExit = false;//功能主页是否退出过

    /**
     * clear replaces this with a fresh object, so code holding an earlier reference keeps the old
     * values.
     */
    public YSCarInfoStruct carInfoStruct = new YSCarInfoStruct();

    /**
     * Fed by SetCarInfoPath. postValue lets native callbacks run off the main thread, and
     * observers may see only the latest of several quick posts.
     */
    public MutableLiveData<String> catInfoPathLiveData = new MutableLiveData<>();

    public YSCarInfoAndroid() {
    }

    public static synchronized YSCarInfoAndroid getInstance() {
        return _instance;
    }

    public static void registerJNI() {
        JNIInit(YSCarInfoAndroid.class.getName());
    }

    public MutableLiveData<String> historyFileLiveData = new MutableLiveData<>();
    public MutableLiveData<String> functionPathLiveData = new MutableLiveData<>();
    public MutableLiveData<String> vinLiveData = new MutableLiveData<>();


    public void setIsHomeExit(boolean isHomeExit) {
        this.isHomeExit = isHomeExit;
    }

    @Override
    public void JniInit(long handle) {
        super.JniInit(handle);

        _instance = this;
    }

    @Override
    public void SetVin(String vin) {
        this.vin = vin;
        // The field is set before posting, so GetVIN already returns the new value when observers
        // are notified.
        vinLiveData.postValue(vin);

        // Every call reports a read-success event, including repeated calls with the same VIN.
        readVinSuccessReport();
    }

    private void readVinSuccessReport() {
        DataReportManager.getInstance().newEvent()
                .addParam("FunctionName", "读取VIN码成功")
                .addParam("Result", "成功")
                .report(10106);
    }

    @Override
    public String GetVIN() {
        return this.vin;
    }

    @Override
    public void SetCarInfoSturct(String carInfoString) {
        YSCarInfoStruct tempCarInfoStruct = YSCarInfoStruct.fromJson(carInfoString);

        // Only a non-empty parsed brand replaces the stored brand. With an empty brand, the struct
        // keeps the brand set earlier by setBrandNameFromOut. Model, year, engine and VIN are
        // overwritten on every call, even with empty values.
        if (tempCarInfoStruct.getM_strBrand().isEmpty()) {
            tempCarInfoStruct.setM_strBrand(mBrandNameFromOut);
        } else {
            carInfoStruct.setM_strBrand(tempCarInfoStruct.getM_strBrand());
        }
        carInfoStruct.setM_strModel(tempCarInfoStruct.getM_strModel());
        carInfoStruct.setM_strYear(tempCarInfoStruct.getM_strYear());
        carInfoStruct.setM_strEngine(tempCarInfoStruct.getM_strEngine());
        carInfoStruct.setM_strVin(tempCarInfoStruct.getM_strVin());
    }


    public void setBrandNameFromOut(String mBrandNameFromOut) {
        this.mBrandNameFromOut = mBrandNameFromOut;

        // Writes straight into the struct, so GetCarInfoSturct returns this brand even before
        // native code sends any car info.
        carInfoStruct.setM_strBrand(mBrandNameFromOut);
    }

    @Override
    public String GetCarInfoSturct() {
        return carInfoStruct.toJson();
    }

    @Override
    public void SetVehicleName(String name) {
        this.vehicleName = name;
    }

    @Override
    public String GetVehicleName() {
        return this.vehicleName;
    }


    @Override
    public void SetHistoryFile(String historyFile) {
        this.historyFile = historyFile;
        this.historyFileLiveData.postValue(historyFile);
    }

    @Override
    public String GetHistoryFile() {
        return this.historyFile;
    }

    @Override
    public void SetCarInfoPath(String carInfoPath) {
        this.carInfoPath = carInfoPath;
        catInfoPathLiveData.postValue(carInfoPath);
    }

    public String GetBrandNameOut() {
        return mBrandNameFromOut;
    }

    @Override
    public String GetCarInfoPath() {
        return this.carInfoPath;
    }

    @Override
    public void SetFunctionPath(String functionPath) {
        this.functionPath = functionPath;
        this.functionPathLiveData.postValue(functionPath);
    }

    @Override
    public boolean IsHomeExit() {
        return isHomeExit;
    }

    @Override
    public String GetLanguage() {
        // Fixed value; the language is not taken from device settings.
        return "CN";
    }

    @Override
    public String GetSerialNumber() {
        // Read from the Bluetooth service on each call rather than cached here.
        return BluetoothService.getInstance().getDeviceSerial();
    }

    @Override
    public void SetVoltage(long voltage) {

    }

    public String getVehicleInsideName() {
        return vehicleInsideName;
    }

    public void setVehicleInsideName(String vehicleInsideName) {
        this.vehicleInsideName = vehicleInsideName;
    }

    @Override
    public long GetProductType() {
        return 0;
    }

    @Override
    public String GetFunctionPath() {
        return functionPath;
    }

    protected static native void JNIInit(String sJavaClsStr);

    /**
     * Resets the session fields to empty strings but leaves the LiveData values and the registered
     * instance untouched, so observers keep their last value until the next post.
     */
    public void clear() {
        vin = "";
        historyFile = "";
        vehicleName = "";
        carInfoPath = "";
        vehicleInsideName = "";//车型内名称
        functionPath = "";
        isHomeExit = false;//功能主页是否退出过

        carInfoStruct = new YSCarInfoStruct();

        mBrandNameFromOut = "";
    }

    @Override
    public void destructor() {
        _instance = null;
    }

    private void analysisVinFailReport(String failReason) {
        // A null reason is sent as an empty string, so the FailReason parameter is always present.
        if (failReason == null) {
            failReason = "";
        }
        DataReportManager.getInstance().newEvent()
                .addParam("FailReason", failReason)
                .addParam("FailID", "")
                .addParam("FunctionName", "VIN码解析失败")
                .addParam("Result", "失败")
                .report(10109);
    }

    private void analysisVinSuccessReport() {
        DataReportManager.getInstance().newEvent()
                .addParam("FunctionName", "VIN码解析成功")
                .addParam("Result", "成功")
                .report(10108);
    }

    private void vehicleTypeConfirmReport(String result) {
        DataReportManager.getInstance().newEvent()
                .addParam("CarConfirmType", result)
                .report(10110);
    }
}

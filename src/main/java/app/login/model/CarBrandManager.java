/*
 * Keeps a process-wide model of vehicle brands and of the diagnostic functions available for the
 * chosen brand. Construction requests the brand list and subscribes to RxBus. The response fills a
 * flat brand list, a grouped map and up to six quick-pick brands. setBrandId picks a brand from
 * that list, takes its logic id, clears car state held by other managers, posts BRAND_DID_CHANGE
 * and fetches that brand's function lists. Each function response, success or failure, replaces
 * five function lists and three info fields, then posts FUNCTION_DID_CHANGE. Login, logout,
 * identity and manual car-info events trigger a fresh function request.
 */
package app.login.model;

import android.text.TextUtils;

import kotlin.Unit;

import com.alibaba.fastjson.JSON;
import com.lanrovia.interfaces.data.CarModelData;
import com.lanrovia.interfaces.info.pad.CarInfo;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.CarBrandListResult;
import com.lanrovia.interfaces.result.DiagnosisListResult;
import com.lanrovia.interfaces.result.model.YSFunction;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.extend.NetExtentKt;
import com.talmedex.base.utils.SPUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.core.lua.YSLuaManager;

import app.api.ApiConfig;
import app.bluetooth.BluetoothService;
import app.telvitix.TelviTixManager;
import app.data.DefaultHolder;
import app.log2.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.talmedex.base.extend.ViewModelExtendKt;

/**
 * 品牌和对应的功能列表
 */
public class CarBrandManager {

    /**
     * Filled by the constructor. setBrandId checks logicId against it to decide whether to show
     * the unknown-brand toast.
     */
    private static final List<String> knownBrandIds = new ArrayList<String>();
    /**
     * "-1" means no brand is chosen; requestFunctionList sends nothing while it holds this value.
     */
    private static volatile String brandId = "-1";

    /**
     * Every brand from the last brand-list response, flattened across groups; updateSelectedBrand
     * searches it.
     */
    private final List<CarBrandListResult.Brand> brands = new ArrayList<>();
    /**
     * At most six entries after updateBrands: saved picks first, then tab brands.
     */
    private final List<CarBrandListResult.Brand> selectedBrands = new ArrayList<>();
    private final Map<String, List<CarBrandListResult.Brand>> brandsByGroup = new HashMap<String, List<CarBrandListResult.Brand>>();
    private static CarBrandManager instance = null;

    /**
     * Logic id of the selected brand, read by the isLogicType checks. It stays empty until a
     * matching brand is found.
     */
    private String logicId = "";
    private CarBrandListResult.Brand selectedBrand = null;

    private final List<YSFunction> specialFunctions = new ArrayList<>();
    private final List<YSFunction> maintenanceFunctions = new ArrayList<>();
    private final List<YSFunction> faultDiagnosisFunctions = new ArrayList<>();
    private final List<YSFunction> extraFunctions = new ArrayList<>();
    private final List<YSFunction> homepageFunctions = new ArrayList<>();

    private DiagnosisListResult.CarModelInfo activationInfo;
    private DiagnosisListResult.CarModelInfo hardwareInfo;
    private DiagnosisListResult.CarModelInfo internalInfo;

    /**
     * Blocks a second brand-list request while one is in flight; the success and error callbacks
     * both clear it.
     */
    private boolean brandListLoading = false;
    private boolean initialized = false;

    /**
     * The request is sent before RxBus registration, so the brand list starts loading as soon as
     * the first getInstance call returns.
     */
    private CarBrandManager() {
        knownBrandIds.add("10000");
        knownBrandIds.add("20000");
        knownBrandIds.add("30000");
        knownBrandIds.add("40000");
        knownBrandIds.add("999990");
        knownBrandIds.add("10000000");
        knownBrandIds.add("150000");
        knownBrandIds.add("170000");
        knownBrandIds.add("180000");
        knownBrandIds.add("60000");
        knownBrandIds.add("50000");

        // 初始化：品牌列表
        requestBrandList();
        RxBus.get().register(this);
    }

    /**
     * The first call builds the instance, which also starts the brand-list request.
     */
    public static CarBrandManager getInstance() {
        if (instance == null) {
            synchronized (CarBrandManager.class) {
                if (instance == null) {
                    instance = new CarBrandManager();
                }
            }
        }
        return instance;
    }

    public boolean isLogicType180000() {
        return "180000".equals(logicId);
    }

    public boolean isLogicType60000() {
        return "60000".equals(logicId);
    }

    public boolean isLogicType40000() {
        return "40000".equals(logicId);
    }

    public boolean isLogicType30000() {
        return "30000".equals(logicId);
    }

    public boolean isLogicType20000() {
        return "20000".equals(logicId);
    }

    public boolean isLogicType10000() {
        return "10000".equals(logicId);
    }

    public boolean isLogicType999990() {
        return "999990".equals(logicId);
    }

    /**
     * Returns false for a null or empty id, or when any later step throws; otherwise returns true,
     * even for an unknown brand.
     */
    public boolean setBrandId(String brandId) {
        try {
            // Logs the previous id, because the static field is read before the new id is stored.
            LogUtils.info("BrandModel", "setBrandId: " + CarBrandManager.brandId);
            if (brandId == null || TextUtils.isEmpty(brandId)) {
                return false;
            }
            CarBrandManager.brandId = brandId;
            updateSelectedBrand();
            // If no loaded brand matches, both selectedBrand and logicId keep their previous
            // values, so setCarCode below receives the old logic id.
            if (selectedBrand != null) {
                logicId = selectedBrand.logic_id;
            }
            // Car state in the other managers is cleared before BRAND_DID_CHANGE is posted, so
            // listeners already see the reset state.
            YSLuaManager.getInstance().resetOBD();
            TelviTixManager.getInstance().setCarModel(null);
            TelviTixManager.getInstance().setCarInfo("", null);
            TelviTixManager.getInstance().setCarCode(logicId);

            RxBus.get().post("BRAND_DID_CHANGE", DefaultHolder.INSTANCE);

            requestFunctionList();

            // Only warns: the brand stays set and the function request has already been sent.
            if (!knownBrandIds.contains(logicId)) {
                ToastUtil.toastText("未知品牌");
            }
            return true;
        } catch (Exception e) {
            LogUtils.error("BrandModel", e);
        }
        return false;
    }

    /**
     * Asks for page 1 with page size 99 and sends the login info, unlike the function request.
     */
    public void requestBrandList() {
        if (brandListLoading) {
            return;
        }
        brandListLoading = true;
        LogUtils.info("BrandModel", "updateBrandList");
        Map<String, Object> params = new HashMap<>();
        params.put("page_size", 99);
        params.put("page", 1);
        String url = ApiConfig.CarUrls.BRAND_SORT_LIST_URL;
        Map<String, Object> header = NetExtentKt.getHeaderMap(new HashMap<>());
        NetExtentKt.requestJava(url,
                params,
                header,
                LoginModel.getInstance2().getLoginInfo(),
                true, ViewModelExtendKt.commonScope(),
                CarBrandManager::ignoreBrandResponse,
                this::applyBrandList,
                this::onBrandListError);
    }

    private static Boolean ignoreBrandResponse(YSResponse<String> carBrandListResultYSResponse) {
        return false;
    }

    /**
     * Clears the loading flag before parsing, so a later requestBrandList call can run again.
     */
    private Unit applyBrandList(String resp) {
        brandListLoading = false;
        CarBrandListResult result = JSON.parseObject(resp, CarBrandListResult.class);
        updateBrands(result);
        RxBus.get().post("BRAND_LIST_DID_UPDATE", DefaultHolder.INSTANCE);
        return null;
    }

    /**
     * Also posts BRAND_LIST_DID_UPDATE, so listeners hear back on failure too. The lists keep
     * whatever the last successful load left.
     */
    private Unit onBrandListError(Integer code, Exception e) {
        brandListLoading = false;
        RxBus.get().post("BRAND_LIST_DID_UPDATE", DefaultHolder.INSTANCE);
        ToastUtil.toastText(e.getMessage());
        return null;
    }

    /**
     * Leaves brands, logicId and the loading flag untouched, so the isLogicType checks keep
     * answering for the last brand until setBrandId runs again.
     */
    public void reset() {
        brandId = "-1";
        selectedBrands.clear();
        brandsByGroup.clear();
        maintenanceFunctions.clear();
        specialFunctions.clear();
        faultDiagnosisFunctions.clear();
        extraFunctions.clear();
        homepageFunctions.clear();
        activationInfo = null;
        hardwareInfo = null;
        internalInfo = null;
        selectedBrand = null;
    }

    public DiagnosisListResult.CarModelInfo getActivationInfo() {
        return activationInfo;
    }

    public String getBrandId() {
        return brandId;
    }

    /**
     * Returns the live list, not a copy. The lock covers only this read, not the caller's later
     * iteration.
     */
    public synchronized List<CarBrandListResult.Brand> getSelectedBrands() {
        return selectedBrands;
    }

    public String getBrandName() {
        return selectedBrand != null ? selectedBrand.name : "";
    }

    /**
     * Never returns null: it returns a new empty Brand when nothing is selected or the selected
     * brand has an empty name.
     */
    public CarBrandListResult.Brand getSelectedBrandOrDefault() {
        return this.selectedBrand != null && !TextUtils.isEmpty(this.selectedBrand.name)
                ? this.selectedBrand
                : new CarBrandListResult.Brand();
    }

    public List<YSFunction> getExtraFunctions() {
        return extraFunctions;
    }

    public List<YSFunction> getFaultDiagnosisFunctions() {
        return faultDiagnosisFunctions;
    }

    public DiagnosisListResult.CarModelInfo getHardwareInfo() {
        return hardwareInfo;
    }

    public List<YSFunction> getHomepageFunctions() {
        return homepageFunctions;
    }

    public DiagnosisListResult.CarModelInfo getInternalInfo() {
        return internalInfo;
    }

    public List<YSFunction> getMaintenanceFunctions() {
        return maintenanceFunctions;
    }

    public synchronized Map<String, List<CarBrandListResult.Brand>> getBrandsByGroup() {
        return brandsByGroup;
    }

    /**
     * Clears all three collections first, so a null result or an empty brand list leaves
     * everything empty.
     */
    private synchronized void updateBrands(CarBrandListResult result) {
        brands.clear();
        selectedBrands.clear();
        brandsByGroup.clear();
        if (result == null) {
            return;
        }
        for (Map.Entry<String, List<CarBrandListResult.Brand>> entry : result.list.entrySet()) {
            brands.addAll(entry.getValue());
        }
        if (brands.isEmpty()) {
            return;
        }
        brandsByGroup.putAll(result.list);
        // Saved picks are stored as a JSON array of brand ids. The null check covers a parse that
        // yields null, such as the empty default.
        List<String> selectedIds = JSON.parseArray(
                SPUtils.getInstance().getString("KEY_BRAND_LIST", ""), String.class);
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        }
        // Keeps the saved order. Ids with no matching brand are skipped, and each id takes its
        // first match.
        for (String id : selectedIds) {
            for (CarBrandListResult.Brand brand : brands) {
                if (id != null && id.equals(brand.id)) {
                    selectedBrands.add(brand);
                    break;
                }
            }
        }
        // Fill up to six brands from the tab list, as far as it reaches
        int index = 0;
        // Example: two saved picks found and ten tab brands gives 2 + tab[0..3] = 6 entries.
        while (selectedBrands.size() < 6 && index < result.tab.size()) {
            selectedBrands.add(result.tab.get(index++));
        }
        // Needed when more than six saved ids matched; for example, eight matches are cut to the
        // first six.
        while (selectedBrands.size() > 6) {
            selectedBrands.remove(6);
        }
    }

    /**
     * Matches ids ignoring case. When nothing matches, the previous selection is kept rather than
     * cleared.
     */
    private void updateSelectedBrand() {
        for (CarBrandListResult.Brand brand : brands) {
            if (brandId.equalsIgnoreCase(brand.id)) {
                selectedBrand = brand;
                break;
            }
        }
    }

    private static Boolean ignoreFunctionResponse(YSResponse<String> diagnosisListResultYSResponse) {
        return false;
    }

    /**
     * Uses whatever id getBrandId currently holds; this method can also be called from the event
     * handler, not just setBrandId.
     */
    public void requestFunctionList() {
        String brandId = getBrandId();
        if ("-1".equals(brandId)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();

        // Integer.valueOf throws for a non-numeric id. When called from setBrandId, that lands in
        // its catch and makes it return false.
        params.put("car_brand_id", Integer.valueOf(brandId));

        // Without a ready device, only car_brand_id is sent.
        if (BluetoothService.getInstance().isReady()) {
            String uuid = BluetoothService.getInstance().getDeviceSerial();
            params.put("obd_uuid", uuid);
            params.put("chassis_code", TelviTixManager.getInstance().getName());
            CarModelData carModel = TelviTixManager.getInstance().getCarModel();
            if (carModel != null) {
                params.put("car_model_name", carModel.mCarPlatform);
                // Replaces the chassis_code set from getName above; the carInfo branch keeps that
                // earlier value.
                params.put("chassis_code", carModel.mChassisCode);
                params.put("car_style", carModel.mCaModelYear);
                params.put("car_vin", TelviTixManager.getInstance().getStatus());
            } else {
                CarInfo carInfo = TelviTixManager.getInstance().getCarInfo();
                params.put("car_model_name", carInfo.series_name);
                params.put("car_style", carInfo.model_year);
                params.put("car_vin", TelviTixManager.getInstance().getStatus());
            }
        }

        String url = ApiConfig.DiagnosisUrls.FUNC_LIST_URL;

        Map<String, Object> header = NetExtentKt.getHeaderMap(new HashMap<>());
        NetExtentKt.requestJava(url,
                params,
                header,
                null,
                true, ViewModelExtendKt.commonScope(),
                CarBrandManager::ignoreFunctionResponse,
                this::applyDiagnosisList,
                this::clearDiagnosisList);
    }

    /**
     * Clears every list before adding, so functions from a previously selected brand never mix
     * with the new ones.
     */
    private Unit applyDiagnosisList(String resp) {
        DiagnosisListResult result = JSON.parseObject(resp, DiagnosisListResult.class);
        maintenanceFunctions.clear();
        specialFunctions.clear();
        faultDiagnosisFunctions.clear();
        extraFunctions.clear();
        homepageFunctions.clear();

        maintenanceFunctions.addAll(result.maintenance_list);
        specialFunctions.addAll(result.special_func_list);
        faultDiagnosisFunctions.addAll(result.fault_diagnosis_list);
        extraFunctions.addAll(result.extra_list);
        homepageFunctions.addAll(result.homepage_function_list);

        activationInfo = result.activation_list;
        hardwareInfo = result.hardware_list;
        internalInfo = result.internal_list;

        LogUtils.info("BrandModel", "RxBus.get().post(RxBusEventType.FUNCTION.FUNCTION_DID_CHANGE, RxbusNullObject.INSTANCE)");
        RxBus.get().post("FUNCTION_DID_CHANGE", DefaultHolder.INSTANCE);
        return null;
    }

    /**
     * On failure, the lists are emptied and the same event is posted, so screens show no functions
     * rather than the previous brand's.
     */
    private Unit clearDiagnosisList(Integer code, Exception e) {
        maintenanceFunctions.clear();
        specialFunctions.clear();
        faultDiagnosisFunctions.clear();
        extraFunctions.clear();
        homepageFunctions.clear();

        activationInfo = null;
        hardwareInfo = null;
        internalInfo = null;

        LogUtils.info("BrandModel", "RxBus.get().post(RxBusEventType.FUNCTION.FUNCTION_DID_CHANGE, RxbusNullObject.INSTANCE)");
        RxBus.get().post("FUNCTION_DID_CHANGE", DefaultHolder.INSTANCE);
        return null;
    }

    /**
     * 当身份或者车型变化时需要重新请求功能列表
     */
    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("LOGIN_SUCCESS"),
                    @Tag("LOGOUT_SUCCESS"),
                    @Tag("CHANGE_IDENTITY_SUCCESS"),
                    @Tag("MANUAL_CAR_INFO_DID_UPDATE"),
                    @Tag("MANUAL_CAR_INFO_DID_UPDATE_SUCCESS")
            }
    )
    public void onRequestChangeFunctionListEvent(DefaultHolder holder) {
        // Does nothing while no brand is chosen, because of the "-1" check in requestFunctionList.
        requestFunctionList();
    }

    public List<YSFunction> getSpecialFunctions() {
        return specialFunctions;
    }
}

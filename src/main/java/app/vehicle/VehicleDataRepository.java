/*
 * In-memory store of vehicle brands, modules and hidden-function types, each filled from
 * VehicleApiAccessor by its load method and then queried by the lookup methods. Each load method
 * checks a loaded flag first and answers at once from cache; on success it stores results keyed by
 * id, and on failure it leaves the flag clear so a later call fetches again. Lookups scan the maps
 * linearly and return 0, an empty string or an empty list when nothing matches, so loads should
 * finish before lookups.
 */
package app.vehicle;

import api.VehicleApiAccessor;

import app.api.RestApiAccessor.ResponseCallback;

import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.core.bmwmodel.model.CommonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleDataRepository {
    private HashMap<Integer, CommonModel.VehicleModduleInfo> modules;
    private HashMap<Integer, List<CommonModel.VehiclePlatformInfo>> platforms;
    private HashMap<Integer, CommonModel.VehicleBrandInfo> brands;
    private final HashMap<Integer, CommonModel.HiddenFunctionTypeInfo> hiddenTypes;
    private boolean brandsLoaded;
    private boolean modulesLoaded;
    private boolean hiddenTypesLoaded;

    private static VehicleDataRepository instance;

    /**
     * Created lazily on the first call.
     */
    public static VehicleDataRepository getInstance() {
        if (instance == null) {
            instance = new VehicleDataRepository();
        }
        return instance;
    }

    public VehicleDataRepository() {
        brands = new HashMap<>();
        modules = new HashMap<>();
        modulesLoaded = false;
        hiddenTypes = new HashMap<>();
        hiddenTypesLoaded = false;
        brandsLoaded = false;
        platforms = new HashMap<>();
    }

    /**
     * Only platforms is emptied; the brand map keeps its entries, and clearing brandsLoaded makes
     * the next loadBrands fetch again and overwrite them by id.
     */
    public void clearCache() {
        platforms.clear();
        brandsLoaded = false;
    }

    public List<String> getModuleNames() {
        List<String> names = new ArrayList<>();
        for (Map.Entry<Integer, CommonModel.VehicleModduleInfo> entry : modules.entrySet()) {
            // Keeps each distinct logic_name of exactly two characters, in HashMap iteration
            // order, which is unspecified.
            if (!names.contains(entry.getValue().logic_name) && entry.getValue().logic_name.length() == 2) {
                names.add(entry.getValue().logic_name);
            }
        }
        return names;
    }

    /**
     * Translates an external brand id string to the internal map key; brandId must be non-null,
     * and 0 means not found.
     */
    public Integer findBrandId(String brandId) {
        for (Map.Entry<Integer, CommonModel.VehicleBrandInfo> entry : brands.entrySet()) {
            if (brandId.equals(entry.getValue().qixiu_car_brand_id)) {
                return entry.getKey();
            }
        }
        return 0;
    }

    /**
     * Returns the key of the first module whose logic_name matches, or 0; with repeated logic
     * names, which one wins depends on map order.
     */
    public Integer findModuleId(String moduleName) {
        for (Map.Entry<Integer, CommonModel.VehicleModduleInfo> entry : modules.entrySet()) {
            if (moduleName.equals(entry.getValue().logic_name)) {
                return entry.getKey();
            }
        }
        return 0;
    }

    /**
     * Maps a logic name to the module's display name, or an empty string when no module matches.
     */
    public String findModuleName(String logicName) {
        for (Map.Entry<Integer, CommonModel.VehicleModduleInfo> entry : modules.entrySet()) {
            if (logicName.equals(entry.getValue().logic_name)) {
                return entry.getValue().name;
            }
        }
        return "";
    }

    public List<CommonModel.VehicleModduleInfo> getModulesForBrand(String brandId) {
        List<CommonModel.VehicleModduleInfo> ret = new ArrayList<>();
        // If the brand is unknown this is 0, so only modules whose car_brand_id is 0 are returned.
        Integer brandIdInDb = findBrandId(brandId);
        for (Map.Entry<Integer, CommonModel.VehicleModduleInfo> entry : modules.entrySet()) {
            if (entry.getValue().car_brand_id == brandIdInDb.intValue()) {
                ret.add(entry.getValue());
            }
        }
        return ret;
    }

    public void loadHiddenFunctionTypes(ListCallback<Boolean> callback) {
        // A cached answer is delivered synchronously through the callback.
        if (hiddenTypesLoaded) {
            callback.onResult(true);
            return;
        }
        VehicleApiAccessor.getHiddenFunctionType(new ResponseCallback<CommonModel.GetHiddenFunctionTypeModel>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<CommonModel.GetHiddenFunctionTypeModel> response) {
                for (CommonModel.HiddenFunctionTypeInfo info : response.result.func_type_list) {
                    hiddenTypes.put(info.id, info);
                }
                hiddenTypesLoaded = true;
                callback.onResult(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                // hiddenTypesLoaded stays false, so the next call retries the request.
                callback.onResult(false);
            }
        });
    }

    public void loadBrands(ListCallback<Boolean> callback) {
        if (brandsLoaded) {
            callback.onResult(true);
            return;
        }
        VehicleApiAccessor.getVehicleBrands(new ResponseCallback<CommonModel.VehicleBrandModel>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<CommonModel.VehicleBrandModel> response) {
                for (CommonModel.VehicleBrandInfo info : response.result.car_brand_list) {
                    brands.put(info.id, info);
                    // The flag is set inside the loop, so an empty brand list leaves it false and
                    // the next call fetches again.
                    brandsLoaded = true;
                }
                callback.onResult(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onResult(false);
            }
        });
    }

    /**
     * Calls back with null when done. On failure it also calls back with null and leaves the flag
     * unset, so the next call retries.
     */
    public void loadModules(ListCallback<Object> callback) {
        if (modulesLoaded) {
            callback.onResult(null);
            return;
        }
        VehicleApiAccessor.getVehicleModules(new ResponseCallback<CommonModel.VehicleModuleModel>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<CommonModel.VehicleModuleModel> response) {
                // Modules are keyed by id; a repeated id keeps the last one in the list.
                for (CommonModel.VehicleModduleInfo module : response.result.module_list) {
                    modules.put(module.id, module);
                }
                modulesLoaded = true;
                callback.onResult(null);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onResult(null);
            }
        });
    }
}

/*
 * Caches coding-name parameter details and hidden-function info by integer id, fetched from
 * VehicleApiAccessor on demand. Callers first call findMissingIds to see which ids lack details,
 * then loadCodingData to fetch them, after which getFuncName and getParamDetail read from memory.
 * Hidden-function info follows the same idea through loadHiddenFuncInfo, which must finish before
 * getHiddenFuncIds or getFirstFuncId are used. Entries are only ever added, never removed.
 */
package app.vehicle;

import api.VehicleApiAccessor;

import app.api.RestApiAccessor.ResponseCallback;

import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.core.bmwmodel.model.CodingModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CodingNameCache {
    private HashMap<Integer, CodingModel.CodingNameParamDetail> paramDetails;
    private HashMap<Integer, CodingModel.HiddenFunctionCodingNamesInfo> hiddenFuncInfos;

    private static CodingNameCache instance;

    /**
     * Created lazily on first call; the public constructor still allows separate instances.
     */
    public static CodingNameCache getInstance() {
        if (instance == null) {
            instance = new CodingNameCache();
        }
        return instance;
    }

    public CodingNameCache() {
        paramDetails = new HashMap<>();
        hiddenFuncInfos = new HashMap<>();
    }


    public String getFuncName(Integer codingNameId) {
        // 0 is treated as no id and, like an unknown id, gives an empty string.
        if (codingNameId == 0) {
            return "";
        }
        if (paramDetails.get(codingNameId) != null) {
            return paramDetails.get(codingNameId).func_detail_name;
        }
        return "";
    }

    public CodingModel.CodingNameParamDetail getParamDetail(Integer codingNameId) {
        return paramDetails.get(codingNameId);
    }

    public List<Integer> getHiddenFuncIds(Integer hiddenFuncId) {
        // Precondition: the info for hiddenFuncId is already cached by loadHiddenFuncInfo.
        CodingModel.HiddenFunctionCodingNamesInfo funcs = getHiddenFuncInfo(hiddenFuncId);
        List<Integer> codingNameIds = new ArrayList<>();
        for (CodingModel.CodingNameInfo detail : funcs.func_detail_list) {
            codingNameIds.add(detail.id);
        }
        return codingNameIds;
    }

    public CodingModel.HiddenFunctionCodingNamesInfo getHiddenFuncInfo(Integer hiddenFuncId) {
        return hiddenFuncInfos.get(hiddenFuncId);
    }


    public void loadHiddenFuncInfo(Integer hiddenFuncId, ListCallback<CodingModel.HiddenFunctionCodingNamesInfo> callback) {
        // A cached hit calls back before this method returns; a miss calls back from the response
        // handler instead.
        if (hiddenFuncInfos.containsKey(hiddenFuncId)) {
            callback.onResult(getHiddenFuncInfo(hiddenFuncId));
            return;
        }
        CodingModel.GetHiddenFunctionCodingNamesParam param = new CodingModel.GetHiddenFunctionCodingNamesParam();
        param.func_id.add(hiddenFuncId);
        VehicleApiAccessor.getHiddenFunctionCodingNames(param, new ResponseCallback<CodingModel.HiddenFunctionCodingNamesModel>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<CodingModel.HiddenFunctionCodingNamesModel> model) {
                // Every entry in the reply is stored, not just the requested one, with string keys
                // parsed to ints; the callback gets null if the reply lacked hiddenFuncId.
                for (Map.Entry<String, CodingModel.HiddenFunctionCodingNamesInfo> info : model.result.func_detail.entrySet()) {
                    hiddenFuncInfos.put(Integer.parseInt(info.getKey()), info.getValue());
                }
                callback.onResult(getHiddenFuncInfo(hiddenFuncId));
            }

            // On failure the callback is not invoked, so a caller waiting on it receives no
            // result.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public Integer getFirstFuncId(Integer hiddenFuncId) {
        CodingModel.HiddenFunctionCodingNamesInfo funcs = getHiddenFuncInfo(hiddenFuncId);
        // Returns 0 when the cached info has no detail list or an empty one; the info itself must
        // already be cached.
        if (funcs.func_detail_list == null || funcs.func_detail_list.size() == 0) {
            return 0;
        } else {
            return funcs.func_detail_list.get(0).id;
        }
    }
    /**
     * Example: with details cached for 5 only, ids [5, 7] give [7]; input order and duplicates are
     * kept.
     */
    public List<Integer> findMissingIds(List<Integer> codingNameIds) {
        List<Integer> missing = new ArrayList<>();
        for (Integer integer : codingNameIds) {
            if (!paramDetails.containsKey(integer)) {
                missing.add(integer);
            }
        }
        return missing;
    }

    public void loadCodingData(List<Integer> missing, Runnable callback) {
        CodingModel.GetCodingNameDataParam param = new CodingModel.GetCodingNameDataParam();
        param.func_detail_id.addAll(missing);
        VehicleApiAccessor.getCodingName(param, new ResponseCallback<CodingModel.CodingNameModel>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<CodingModel.CodingNameModel> model) {
                // Reply keys are decimal strings; a non-numeric key throws NumberFormatException
                // before the callback runs.
                for (Map.Entry<String, CodingModel.CodingNameParamDetail> detail : model.result.func_param.entrySet()) {
                    Integer key = Integer.parseInt(detail.getKey());
                    paramDetails.put(key, detail.getValue());
                }
                callback.run();
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}

package callback;

import com.talmedex.core.bmwmodel.model.BMWCodeModel;
import com.talmedex.core.lua.job.YSBMWJobModel;

import java.util.HashMap;
import java.util.List;

import app.vehicle.ListCallback;

/**
 * The object that holds a vehicle job's configuration/data cache (getDataCache() of a job
 * controller returns it): the car's FA, its ECUs' CAFDs, and reading/writing them.
 */
public interface ConfigProvider {
    void readFaInfo(OperationCallback callback);

    void writeFaInfo(YSBMWJobModel.YSBMWFAInfo faInfo, OperationCallback callback);

    List<String> getItemList(String key);

    YSBMWJobModel.YSBMWFAInfo getFaInfo();

    HashMap<String, List<String>> getCafdsMap();

    void loadCafdsModules(List<String> ecusId, ListCallback<List<BMWCodeModel.CafdsForSWEDataModule>> callback);

    void writeCodingData(List<String> ids, HashMap<String, List<String>> swMap, OperationCallback callback);

    void verifyData(OperationCallback callback);
}

/*
 * Serves backup detail records by id from an in-memory cache, fetching only the uncached ids in
 * one REST call and caching what comes back. A single shared instance holds the cache, so records
 * fetched once are reused until clear() empties it along with the two other lists.
 */
package backup;

import app.api.RestApiAccessor;
import app.vehicle.ListCallback;

import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.core.bmwmodel.model.BackupModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BackupManager {

    private List<BackupModel.BackupModuleInfo> moduleInfos =new ArrayList<>();

    /**
     * Detail records keyed by backup id; filled only from successful responses and emptied only by
     * clear().
     */
    private HashMap<Integer,BackupModel.BackupDataDetailInfo> detailCache =new HashMap<>();

    private List<BackupModel.BackupOrderInfo> orderInfos =new ArrayList<>();

    private static BackupManager instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static BackupManager getInstance(){
        if(instance==null){
            instance =new BackupManager();
        }
        return instance;
    }

    public void clear(){
        moduleInfos.clear();
        detailCache.clear();
        orderInfos.clear();
    }


    /**
     * Splits the ids into cache hits, which are added to the result at once, and misses, which are
     * requested together in one call. For example, with ids [3, 7] and only 3 cached, details
     * starts as [record 3] and the request asks for [7].
     */
    public void loadBackupDetails(List<Integer> ids,final ListCallback<List<BackupModel.BackupDataDetailInfo>> callback){
        final List<BackupModel.BackupDataDetailInfo> details = new ArrayList<>();
        List<Integer> tmp_ids =new ArrayList<>();
        for(Integer id:ids){
            if (detailCache.containsKey(id)){
                details.add(detailCache.get(id));
            }else{
                tmp_ids.add(id);
            }
        }
        // Only a non-empty miss list triggers a request; an empty id list, or one made only of
        // hits, answers synchronously with the cached records.
        if(tmp_ids.size()>0){
            BackupModel.GetBackupDataDetailParam param =new BackupModel.GetBackupDataDetailParam();
            param.car_module_backup_id.addAll(tmp_ids);

            RestApiAccessor.getBackupDataDetail(param,new RestApiAccessor.ResponseCallback<BackupModel.BackupDataDetailModel>() {
                @Override
                public void onFailure(int errorCode, String errorInfo) {
                    // On failure the callback still receives the cached records, so the ids that
                    // could not be fetched are simply absent from the list.
                    callback.onResult(details);

                }

                @Override
                public void onSuccess(YSResponse<BackupModel.BackupDataDetailModel> response) {
                    // The response maps id strings to records; each key is parsed back to an
                    // Integer so it matches the cache keys, and parseInt throws on a key that is
                    // not a decimal number.
                    Iterator keys = response.result.backup_file.entrySet().iterator();
                    while (keys.hasNext()){
                        Map.Entry<String,BackupModel.BackupDataDetailInfo> entry= (Map.Entry<String, BackupModel.BackupDataDetailInfo>) keys.next();
                        Integer key= Integer.parseInt(entry.getKey());
                        detailCache.put(key,entry.getValue());
                        // Fetched records are appended after the cached ones, so the result lists
                        // cache hits first and then the response map's iteration order, not the
                        // order of the requested ids.
                        details.add(entry.getValue());
                    }
                    callback.onResult(details);
                }
                @Override
                public boolean isCancelled() {
                    return false;
                }
            });
        }else{
            callback.onResult(details);
        }

    }

    public final static String[] hexCodes =new String[]{"63","60","40","29","78","12","0D","56","01","00","72","6B","02","1C"};



}

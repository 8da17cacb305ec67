/*
 * Exposes the event reporter as a process-wide singleton. It forwards configuration to one
 * DataBaseAccessor and moves each save onto a pool of three worker threads. init must run before
 * getInstance, which otherwise throws. logEvent and logEx first merge the provider's common params
 * into the event. When common params are present, every event is therefore stored as an extended,
 * type 2 record.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataReportManager implements DataReporter{
    /**
     * Saves can run in parallel on three threads. The uploads they trigger are serialized by the
     * synchronized DataBaseAccessor.upload.
     */
    private ExecutorService executor = null;
    private DataBaseAccessor dataAccessor;
    private CommonParamsProvider paramProvider = null;
    private boolean debugLog = false;
    private boolean enabled = true;
    private DataReportManager(Context context, UserInfoProvider userInfoProvider, CommonParamsProvider paramProvider){
        executor = Executors.newFixedThreadPool(3);
        this.paramProvider = paramProvider;
        dataAccessor = new DataBaseAccessor(context, userInfoProvider);
    }

    public static DataReporter getInstance(){
        if (instance == null){
            throw new RuntimeException("DataReportManager initDataReportManager need to be called first!");
        }
        return instance;
    }

    /**
     * Only the first call creates the instance, and later calls are ignored even with different
     * providers. The application context is kept, not the context passed in.
     */
    public static void init(Context context, UserInfoProvider userInfoProvider, CommonParamsProvider paramProvider){
        if (instance == null){
            synchronized (DataReportManager.class){
                if (instance == null){
                    instance = new DataReportManager(context.getApplicationContext(), userInfoProvider, paramProvider);
                }
            }
        }
    }

    /**
     * 设置加密秘钥
     * @param key
     */
    @Override
    public DataReporter setEncryptKey(String key){
        dataAccessor.setEncryptKey(key);
        return this;
    }

    /**
     * 设置上传的时间间隔
     *
     * @param interval 时间间隔 (s)
     */
    @Override
    public DataReporter setUploadInterval(int interval){
        dataAccessor.setUploadInterval(interval);
        return this;
    }

    /**
     * 上传地址
     *
     * @param uploadUrl
     * @return
     */
    @Override
    public DataReporter setUploadUrl(String uploadUrl){
        dataAccessor.setUploadUrl(uploadUrl);
        return this;
    }

    /**
     * 设置请求配置
     *
     * @param requestConfig
     * @return
     */
    @Override
    public DataReporter setRequestConfig(RequestConfig requestConfig){
        dataAccessor.setRequestConfig(requestConfig);
        return this;
    }

    /**
     * 是否需要调试日志
     *
     * @param debugLog
     * @return
     */
    @Override
    public DataReporter setDebugLog(boolean debugLog){
        this.debugLog = debugLog;
        return this;
    }

    @Override
    public void upload(){
        // A forced upload skips the interval check but still needs user info, no batch in flight
        // and at least one stored record.
        dataAccessor.upload(true);
    }

    @Override
    public void logEx(final int eventId, final Map<String, String> params, final boolean forceUpload){
        // 添加通用参数
        if (paramProvider != null && paramProvider.getCommonParams().size() > 0){
            params.putAll(paramProvider.getCommonParams());
        }
        if (debugLog){
            Log.i("DataReportManager", "DataReport: Ex:" + eventId);
            for (Map.Entry<String, String> entry : params.entrySet()){
                Object key = entry.getKey();
                Object value = entry.getValue();
                Log.i("DataReportManager", "DataReport: ExKey:" + key + ", " + value);
            }
        }
        // The map itself, not a copy, is read later on a worker thread.
        executor.execute(new Runnable() {
            @Override
            public void run(){
                dataAccessor.saveEventWithParams(eventId, params, forceUpload);
            }
        });
    }

    @Override
    public EventBuilder newEvent(){
        return new EventBuilder();
    }

    @Override
    public void logEvent(final int eventId, final boolean forceUpload){
        // 添加通用参数
        if (paramProvider != null && paramProvider.getCommonParams().size() > 0){
            Map<String, String> params = new HashMap<>();
            params.putAll(paramProvider.getCommonParams());
            this.logEx(eventId, params, forceUpload);
            return;
        }
        if (debugLog){
            Log.i("DataReportManager", "DataReport:" + eventId);
        }
        executor.execute(new Runnable() {
            @Override
            public void run(){
                dataAccessor.logEvent(eventId, forceUpload);
            }
        });
    }

    /**
     * 设置是否是调试模式
     *
     * @param isDebug
     * @return
     */
    @Override
    public DataReporter setDebug(boolean isDebug){
        // Debug mode sets the sample rate to 100, otherwise 1.
        dataAccessor.setSampleRate(isDebug ? 100 : 1);
        return this;
    }

    private static DataReporter instance;
}

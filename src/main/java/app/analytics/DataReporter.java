package app.analytics;

import java.util.Map;

/**
 * Configuration setters return this reporter, so calls can be chained.
 */
public interface DataReporter {
    /**
     * 设置加密秘钥
     *
     * @param key
     */
    DataReporter setEncryptKey(String key);

    /**
     * 设置上传的时间间隔
     *
     * @param interval 时间间隔 (s)
     */
    DataReporter setUploadInterval(int interval);

    /**
     * 日志地址
     *
     * @param uploadUrl
     * @return
     */
    DataReporter setUploadUrl(String uploadUrl);

    /**
     * 设置请求配置
     *
     * @param requestConfig
     * @return
     */
    DataReporter setRequestConfig(RequestConfig requestConfig);

    /**
     * 是否需要调试日志
     *
     * @param debugLog
     * @return
     */
    DataReporter setDebugLog(boolean debugLog);

    /**
     * 上传日志
     */
    void upload();

    /**
     * An implementation may add common params to the given map, so pass a map that can be
     * modified.
     */
    void logEx(final int eventId, final Map<String, String> params, final boolean forceUpload);


    EventBuilder newEvent();

    void logEvent(final int eventId, final boolean forceUpload);

    /**
     * The debug switch changes the sample rate used for stored and queried records.
     */
    DataReporter setDebug(boolean debugLog);


}

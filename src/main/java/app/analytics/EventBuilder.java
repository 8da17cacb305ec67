package app.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects string params and sends them as one event through the DataReportManager singleton.
 */
public class EventBuilder {

    /**
     * Send the event and params
     * @param eventId 事件id
     */
    public void send(int eventId){
        // With no params the plain logEvent path is used. Otherwise this map itself is handed to
        // logEx, which may add common params to it.
        if (!params.keySet().isEmpty()){
            DataReportManager.getInstance().logEx(eventId, params, forceUpload);
        }
        else{
            DataReportManager.getInstance().logEvent(eventId, forceUpload);
        }
    }

    /**
     * 立即上传
     *
     * @return 当前builder
     */
    // The names the callers use for send and addParam.
    public void report(int eventId){ send(eventId); }
    public void track(int eventId){ send(eventId); }
    public void setEventId(int eventId){ send(eventId); }
    public void build(int eventId){ send(eventId); }
    public EventBuilder build(){ return this; }
    public EventBuilder put(String key, Object value){ return addParam(key, String.valueOf(value)); }

    public EventBuilder enableForceUpload(){
        forceUpload = true;
        return this;
    }

    /**
     * 添加参数
     * @param key 参数名
     * @param value 参数值
     * @return 当前builder
     */
    public EventBuilder addParam(String key, String value){
        // Adding an existing key replaces its earlier value.
        params.put(key, value);
        return this;
    }

    private boolean sent = false;
    private boolean forceUpload = false;
    private Map<String, String> params = new HashMap<>();
}

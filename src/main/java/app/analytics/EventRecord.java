/*
 * Holds one stored event as read back for upload: its database id, its type, and the matching
 * protobuf object. DataBaseAccessor uses the id to bound deletes and the type to choose whether to
 * add getEventObject or getEventObjectEx to the report.
 */
package app.analytics;

import com.TALLEDOR.Proto.XXDataReport;

/**
 * 事件模型
 */
public class EventRecord {
    private XXDataReport.CommonEventObject eventObject;
    private XXDataReport.CommonEventObjectEx eventObjectEx; // 扩展
    private int id, endId;
    private int type = 1;// 1 普通事情 2 扩展事情

    public XXDataReport.CommonEventObject getEventObject(){
        return eventObject;
    }

    public XXDataReport.CommonEventObjectEx getEventObjectEx(){
        return eventObjectEx;
    }

    public int getId(){
        return id;
    }

    public int getType(){
        return type;
    }

    public void setEventObject(XXDataReport.CommonEventObject eventObject){
        this.eventObject = eventObject;
    }

    public void setEventObjectEx(XXDataReport.CommonEventObjectEx eventObjectEx){
        this.eventObjectEx = eventObjectEx;
    }

    public void setEndId(int endId){
        this.endId = endId;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setType(int type){
        this.type = type;
    }
}

/*
 * Stores analytics events in a local database through DRDBHelper and uploads them in batches as
 * one encrypted protobuf report. saveEvent and saveEventWithParams serialize an event, insert it
 * with the current sample rate, and call upload(true) when the stored count reaches maxEventCount
 * or the caller forces it. upload reads at most maxEventCount records and builds a
 * RequestDataReport from the user info and request config. uploadReport encodes it with encryptKey
 * and sends it to uploadUrl. Only a response of "1" saves the upload time and deletes the sent id
 * range.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.TALLEDOR.Proto.XXDataReport;
import com.car.datareport.DRDBHelper;

import app.codec.DataEncoder;
import app.network.ReportUploader;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataBaseAccessor {
    /**
     * Epoch seconds of the latest upload attempt. It is static, so all instances share it, and it
     * is written to prefs only when an attempt succeeds.
     */
    private static int lastUploadTime = 0;
    private Context context;
    private UserInfoProvider userInfoProvider;
    private SharedPreferences prefs;

    /**
     * Keeps batches from overlapping: it is set just before uploadReport and cleared by onFailed,
     * by onSuccess or by the catch block.
     */
    public volatile boolean uploading = false;
    /**
     * The batch size for one upload, and the stored-record count at which saves trigger an upload.
     */
    public int maxEventCount = 100;
    /**
     * The minimum number of seconds between unforced uploads, compared with the difference of two
     * epoch-second values.
     */
    public long uploadInterval = 180; // 3分钟
    public DRDBHelper dbHelper;

    /**
     * prefs stays null here and is loaded on the first upload. requestConfig starts with the
     * RequestConfig defaults.
     */
    public DataBaseAccessor(Context context, UserInfoProvider userInfoProvider){
        this.context = context;
        this.dbHelper = new DRDBHelper(context);
        this.userInfoProvider = userInfoProvider;
        requestConfig = new RequestConfig();
    }

    public void setUploadUrl(String url){
        uploadUrl = url;
    }

    public void setRequestConfig(RequestConfig config){
        requestConfig = config;
    }

    public void setSampleRate(int rate){
        sampleRate = rate;
    }

    /**
     * 事件数量是否达到上传上限
     */
    private boolean isFull(){
        // Runs a full database query on every call, so each save pays for reading all stored
        // records.
        return getEvents().size() >= maxEventCount;
    }

    public void setUploadInterval(long uploadInterval){
        this.uploadInterval = uploadInterval;
    }

    public void setEncryptKey(String encryptKey){
        this.encryptKey = encryptKey;
    }

    /**
     * synchronized and the uploading flag together keep one batch in flight. isForection skips
     * only the interval check, not the user info, flag or empty checks.
     */
    public synchronized void upload(boolean isForection){
        // Without user info nothing is read or sent, and the uploading flag is left untouched.
        if (userInfoProvider.getUserInfo() == null){
            Log.i("DRDataBaseAccessor", "userInfo is null!!!");
            userInfoProvider.log("DRDataBaseAccessor", "userInfo is null!!!");
            return;
        }

        // 保证只有一个线程做上传事项
        if (uploading){
            return;
        }
        try{
            if (prefs == null){
                prefs = context.getSharedPreferences("updatetime", Context.MODE_PRIVATE);
            }
            lastUploadTime = (int) (System.currentTimeMillis()/1000);
            int time = prefs.getInt("DR_KEY_UPLOAD_TIME", 0);
            // With uploadInterval 180, a stored time of 1000 and a current time of 1200 differ by
            // 200, so the batch is sent. Math.abs also triggers an upload when the clock has moved
            // backwards by more than the interval.
            if (Math.abs(lastUploadTime - time) > uploadInterval || isForection){ // 时间差大于间隔
                CopyOnWriteArrayList<EventRecord> records = getEvents();
                // With 250 stored records only the first 100 are sent; the other 150 stay stored
                // for later uploads.
                if (records.size() > maxEventCount){
                    records = new CopyOnWriteArrayList<>(records.subList(0, maxEventCount));
                }
                if (records.isEmpty()){
                    return; // 没有记录
                }
                uploading = true; // 开始上传
                // 上传
                int startIndex = records.get(0).getId();
                int endIndex = records.get(records.size()-1).getId();
                XXDataReport.RequestDataReport.Builder builder = XXDataReport.RequestDataReport.newBuilder()
                    .setUserInfo(userInfoProvider.getUserInfo())
                    .setRequestBase(requestConfig.toRequestBase());
                for (EventRecord record : records){
                    // Records of any other type are skipped, and a type 1 record without an object
                    // is left out of the report.
                    int type = record.getType();
                    if (type == 1){
                        XXDataReport.CommonEventObject eventObject = record.getEventObject();
                        if (eventObject != null){
                            builder.addCommonEventObject(eventObject);
                            String param = "";
                            if (eventObject.getParamsList() != null && !eventObject.getParamsList().isEmpty()){
                                param = eventObject.getParams(0);
                            }
                            Log.i("DRDataBaseAccessor", "event key " + eventObject.getEventType() + ", " + param);
                        }
                    }
                    else if (type == 2){
                        XXDataReport.CommonEventObjectEx eventObjectEx = record.getEventObjectEx();
                        builder.addCommonEventObjectEx(eventObjectEx);
                        Log.i("DRDataBaseAccessor", "event key Ex " + eventObjectEx.getEventType());
                    }
                }
                XXDataReport.RequestDataReport request = builder.build();
                // Copied into a local so the anonymous callback can read it for the success log.
                int count = records.size();
                uploadReport(request, new ReportCallback() {
                    @Override
                    public void onFailed(String errorResponse){
                        uploading = false;
                    }

                    @Override
                    public void onStart(){
                        Log.i("DRDataBaseAccessor", "begin upload");
                        userInfoProvider.log("DRDataBaseAccessor", "begin upload");
                    }

                    @Override
                    public void onSuccess(String response){
                        uploading = false;
                        // Any response other than exactly "1" leaves the records stored and the
                        // saved time unchanged, so the same batch is sent again on the next
                        // attempt. The flag is cleared either way.
                        if (!TextUtils.isEmpty(response) && response.equals("1")){
                            prefs.edit().putInt("DR_KEY_UPLOAD_TIME", lastUploadTime).apply();
                            Log.i("DRDataBaseAccessor", "upload success count = " + count);
                            userInfoProvider.log("DRDataBaseAccessor", "upload success count = " + count);
                            deleteRange(startIndex, endIndex);
                        }
                        else{
                            Log.i("DRDataBaseAccessor", "result no correct upload failed");
                            userInfoProvider.log("DRDataBaseAccessor", "result no correct upload failed");
                        }
                    }
                });
            }
        } catch (Exception e){
            // Clearing the flag here lets a later call retry after an exception.
            uploading = false;
            e.printStackTrace();
        }
    }

    /**
     * 删除记录
     * @param firstIndex 起始记录id
     * @param lastIndex 结束记录id
     */
    private void deleteRange(int firstIndex, int lastIndex){
        // Ids of zero or below are treated as no range, so nothing is deleted.
        if (firstIndex <= 0 || lastIndex <= 0){
            return;
        }
        dbHelper.deleteRecords(firstIndex, lastIndex);
    }

    private void uploadReport(XXDataReport.RequestDataReport request, final ReportCallback callback){
        // Without a request or an encryption key, this reports a failure before onStart.
        if (request == null || TextUtils.isEmpty(encryptKey)){
            callback.onFailed("no request or key");
            return;
        }
        callback.onStart();
        // An empty encoding result is reported as a failure after onStart has already fired.
        String data = DataEncoder.encode(request.toByteArray(), encryptKey);
        if (TextUtils.isEmpty(data)){
            callback.onFailed("encode failed");
            return;
        }
        // A false return is reported as a failure. Any response that arrives is passed to
        // onSuccess unchanged, and upload does the checking.
        boolean flag = ReportUploader.upload(uploadUrl, data, new ReportUploader.Callback() {
            @Override
            public void onResponse(String response){
                callback.onSuccess(response);
            }
        });
        if (!flag){
            callback.onFailed("upload failed");
        }
    }

    public CopyOnWriteArrayList<EventRecord> getEvents(){
        return dbHelper.queryRecords(sampleRate);
    }

    /**
     * 保存事件
     * @param eventId 事件id
     */
    public void saveEvent(int eventId, String param, boolean isForceUpload){
        try{
            // The protobuf's event id field holds the current epoch second, and the caller's
            // eventId goes into the event type. The same second is the first argument of
            // insertRecord.
            int locationTime = (int) (System.currentTimeMillis()/1000);
            // A null or empty param gives an event with no params.
            XXDataReport.CommonEventObject eventObject = TextUtils.isEmpty(param) ?
                XXDataReport.CommonEventObject.newBuilder().setEventId(locationTime)
                    .setEventType(eventId).build() : XXDataReport.CommonEventObject.newBuilder().setEventId(locationTime)
                    .setEventType(eventId).addParams(param).build();
            byte[] data = eventObject.toByteArray();
            dbHelper.insertRecord(locationTime, 1, sampleRate, data);
            // Runs on the caller's thread, so a save may block while another thread holds the
            // upload lock.
            if (isFull() || isForceUpload){
                this.upload(true);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void logEvent(int eventId, boolean isForectionUpload){
        saveEvent(eventId, null, isForectionUpload);
    }

    public void saveEventWithParams(int eventId, Map<String, String> params, boolean isForectionUpload){
        try{
            int locationTime = (int) (System.currentTimeMillis()/1000);
            XXDataReport.CommonEventObjectEx.Builder builder = XXDataReport.CommonEventObjectEx
                .newBuilder().setEventId(locationTime).setEventType(eventId);
            // Null values are stored as empty strings. A null map throws inside the try, and the
            // event is dropped after the stack trace is printed.
            Set<String> keys = params.keySet();
            if (keys.size() > 0){
                for (String key : keys){
                    String value = params.get(key) == null ? "" : params.get(key);
                    builder.addBaseEventMap(XXDataReport.BaseEventMap.newBuilder().setKey(key).setValue(value).build());
                }
            }
            byte[] data = builder.build().toByteArray();
            // Type 2 marks an extended event for upload's type switch.
            dbHelper.insertRecord(locationTime, 2, sampleRate, data);
            if (isFull() || isForectionUpload){
                this.upload(true);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * While the key is empty, uploadReport fails every attempt before sending.
     */
    private String encryptKey = "";
    private String uploadUrl = "";
    private RequestConfig requestConfig;
    /**
     * DataReportManager.setDebug sets this to 100 or 1. It is stored with each insert and passed
     * to every query.
     */
    private int sampleRate = 1; // 采样率
}

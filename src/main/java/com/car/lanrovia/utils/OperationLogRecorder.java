/*
 * Captures application log lines between a begin and an end call, writes them to a text file under
 * the app's external files directory, zips that file and uploads the archive in parts, then
 * reports the returned part URLs to a log endpoint. The singleton registers itself as a Logger2
 * listener when it is constructed, and onLog keeps a timestamped line only while the recording
 * flag is set. Callers run beginRecord and then one of the two end methods, which build the zip,
 * start the asynchronous part uploads and reset the buffer. Each upload callback stores its part
 * URL by index, and only the callback that completes the set sends the report, with the URLs in
 * order 0 to n-1.
 */
package com.car.lanrovia.utils;

import app.telvitix.TelviTixManager;

import com.lanrovia.interfaces.data.BluetoothCommunicationLogUploadData;
import com.lanrovia.interfaces.data.PublicTestingUploadLogData;
import com.lanrovia.interfaces.data.UploadFailedLogData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.UploadImageResult;
import com.google.gson.reflect.TypeToken;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.util.AsynNetUtils;
import com.talmedex.base.util.JsonUtil;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.utils.UploadUtil;
import com.talmedex.base.utils.XXTea;

import app.api.ApiConfig;
import app.api.RestApiAccessor;
import app.login.model.CarBrandManager;
import app.login.model.LoginModel;

import app.bluetooth.BluetoothService;

import logger.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Implementing Logger2.LogListener means the logger pushes every line to onLog, and the recording
 * flag decides whether that line is kept.
 */
public class OperationLogRecorder implements Logger2.LogListener {

    /**
     * Shared formatter for the millisecond-precision timestamp that starts each captured line.
     */
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * Created lazily by getInstance, so the first call also performs the listener registration in
     * the constructor.
     */
    private static OperationLogRecorder instance = null;

    /**
     * Buffer of formatted lines for the current record: onLog fills it, buildRecordZip joins it
     * and reset empties it.
     */
    private List<String> logLines = new ArrayList<String>();
    /**
     * The paths are fixed, so each new record replaces the text and zip files of the previous one.
     */
    private String recordFilePath = "";
    private String zipFilePath = "";
    /**
     * Gate for onLog, true from beginRecord until reset.
     */
    private boolean recording = false;

    private OperationLogRecorder() {
        this.recordFilePath = ApplicationUtils.getInstance().getApplication().getExternalFilesDir("").getAbsolutePath() + File.separator + "android_single_record.txt";
        this.zipFilePath = ApplicationUtils.getInstance().getApplication().getExternalFilesDir("").getAbsolutePath() + File.separator + "android_single_record.zip";
        // Registration happens once, since the constructor only runs for the single instance.
        Logger2.addListener(this);
    }

    /**
     * Returns the text after the last dot, so "a.mmap3" gives "mmap3"; with no dot, or with a dot
     * as the last character as in "log.", the whole name comes back, and null stays null.
     */
    private String getExtension(String filename) {
        String ext = filename;
        if (ext != null && ext.length() > 0) {
            int i = ext.lastIndexOf('.');
            if (i > -1 && i < ext.length() - 1) {
                ext = ext.substring(i + 1);
            }
        }
        return ext;
    }

    public static OperationLogRecorder getInstance() {
        if (instance == null) {
            instance = new OperationLogRecorder();
        }
        return instance;
    }

    /**
     * Returns the whole file as bytes, or null when the file is missing, empty or unreadable, so
     * callers must handle null.
     */
    private byte[] readFileBytes(File file) {
        if (!file.exists()) {
            Logger2.warn("LogRecord", "File doesn't exist!");
            return null;
        }

        FileInputStream fin = null;
        try {
            fin = new FileInputStream(file);
            FileChannel fc = fin.getChannel();
            // An empty file is treated like a missing one and gives null, not an empty array.
            if (fc.size() == 0) {
                // file size is 0
                Logger2.warn("LogRecord", "The FileInputStream has no content!");
                return null;
            }

            // The buffer is sized from available() and filled by a single read call.
            byte[] data = new byte[fin.available()];
            fin.read(data);
            fin.close();
            return data;
        } catch (FileNotFoundException e) {
            Logger2.error(" ", e);
        } catch (IOException e) {
            Logger2.error("Error", e);
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
        return null;
    }

    /**
     * Splits the zip into parts and posts each one with the action and its index. Once every part
     * has answered, it builds a BluetoothCommunicationLogUploadData with the ordered URLs, the
     * company, brand, vehicle status and device serial, plus the given error fields.
     */
    private void uploadOperationLog(File file, String action, String name, String error_type, String error_msg, int error_code) {
        final String TAG = "LogRecord";
        try {
            long length = file.length();
            byte[] data = readFileBytes(file);
            Logger2.warn(TAG, "uploadOperationRecordLog name: " + name + " errorType : " + error_type);
            // Nothing is uploaded or reported when the zip could not be read.
            if (data == null || data.length == 0) {
                return;
            }
            // split into parts of at most 5120000 bytes
            List<UploadUtil.PartDataModel> partData = new ArrayList<>();
            // Example: 12,000,000 bytes gives two parts of 5,120,000 bytes at offsets 0 and
            // 5,120,000, then a last part of 1,760,000 bytes at 10,240,000; data of at most
            // 5,120,000 bytes goes up as a single part.
            if (data.length > 5120000) {
                boolean hasPart = false;
                int index = 0;
                int partSize = 0;
                while (!hasPart) {
                    index += partSize;
                    // index has already moved past the previous part, and the part that would run
                    // past the end is cut to the remaining bytes and ends the loop.
                    if (index + 5120000 > data.length) {
                        partSize = data.length - index;
                        hasPart = true;
                    } else {
                        partSize = 5120000;
                    }
                    UploadUtil.PartDataModel model = new UploadUtil.PartDataModel(data, index, partSize);
                    partData.add(model);
                }
            } else {
                UploadUtil.PartDataModel model = new UploadUtil.PartDataModel(data);
                partData.add(model);
            }
            // All part callbacks share this map, keyed by the index string the server sends back,
            // so two responses with the same index count once.
            Map<String, String> responseUrl = new HashMap<>();
            for (int i = 0; i < partData.size(); i++) {
                final String fileType = "file";
                Map<String, String> paramMaps = new HashMap<>();
                paramMaps.put("action", action);
                paramMaps.put("index", String.valueOf(i));
                UploadUtil.PartDataModel model = partData.get(i);
                // The uploads run asynchronously, so this loop only starts them and the method
                // returns before any response arrives.
                UploadUtil.postPartData(ApiConfig.UploadUrls.uploadFileUrl, paramMaps, fileType, model, "partfile_" + i + ".zip", new AsynNetUtils.Callback() {
                    @Override
                    public void onResponse(String response) {
                        file.delete();
                        String decode = XXTea.decodeData(response);
                        YSResponse<UploadImageResult> ysResponse = JsonUtil.toObject(decode, new TypeToken<YSResponse<UploadImageResult>>() {
                        }.getType());
                        Logger2.info(TAG, ysResponse.result.url + " index = " + ysResponse.result.index);
                        responseUrl.put(ysResponse.result.index, ysResponse.result.url);
                        // Only the response that gives every part a URL sends the report; earlier
                        // responses just store their URL.
                        if (responseUrl.size() == partData.size()) {
                            List<String> paths = new ArrayList<>();
                            // Rebuilds the URL list in part order 0..n-1, whatever order the
                            // responses arrived in.
                            for (int i = 0; i < partData.size(); i++) {
                                paths.add(responseUrl.get(String.valueOf(i)));
                            }
                            BluetoothCommunicationLogUploadData data = new BluetoothCommunicationLogUploadData();
                            data.file_url_array.addAll(paths);
                            data.cid = "" + LoginModel.getInstance().getCurrentCompanyId();
                            data.brand_id = CarBrandManager.getInstance().getBrandId();
                            data.car_vin = TelviTixManager.getInstance().getStatus();
                            data.func_name = name;
                            data.obd_uuid = BluetoothService.getInstance().getDeviceSerial();
                            data.error_type = error_type;
                            data.use_state = "0";
                            data.error_msg = error_msg;
                            data.error_code = error_code;
                            RestApiAccessor.uploadBluetoothLog(data);
                        }
                    }

                    @Override
                    public void onFailed(String e) {
                        Logger2.warn(TAG, "failed " + e);
                        file.delete();
                    }
                });
            }
        } catch (Exception e) {
            Logger2.warn(TAG, "跟踪SIGSEGV(SEGV_ACCERR)异常:" + e.toString());
        }
    }

    /**
     * Uses the same part upload as uploadOperationLog, but the final report depends on action. For
     * public_testing_log it sends a PublicTestingUploadLogData with id as the testing record id.
     * Any other action sends an UploadFailedLogData, where isThird decides whether id goes into
     * third_app_records_id or diag_records_id.
     */
    private void uploadRecordLog(File file, String action, boolean isThird, final String id, final String error_type, final String error_msg, final int error_code) {
        final String TAG = "LogRecord";
        long length = file.length();
        byte[] data = readFileBytes(file);
        Logger2.warn(TAG, "uploadRecordLog  length  = " + length + " byte length = " + data.length);
        if (data.length == 0) {
            return;
        }
        // split into parts of at most 5120000 bytes
        List<UploadUtil.PartDataModel> partData = new ArrayList<>();
        // Same split into parts of at most 5,120,000 bytes as in uploadOperationLog.
        if (data.length > 5120000) {
            boolean hasPart = false;
            int index = 0;
            int partSize = 0;
            while (!hasPart) {
                index += partSize;
                if (index + 5120000 > data.length) {
                    partSize = data.length - index;
                    hasPart = true;
                } else {
                    partSize = 5120000;
                }
                UploadUtil.PartDataModel model = new UploadUtil.PartDataModel(data, index, partSize);
                partData.add(model);
            }
        } else {
            UploadUtil.PartDataModel model = new UploadUtil.PartDataModel(data);
            partData.add(model);
        }
        Map<String, String> responseUrl = new HashMap<>();
        for (int i = 0; i < partData.size(); i++) {
            final String fileType = "file";
            Map<String, String> paramMaps = new HashMap<>();
            paramMaps.put("action", action);
            paramMaps.put("index", String.valueOf(i));
            UploadUtil.PartDataModel model = partData.get(i);
            UploadUtil.postPartData(ApiConfig.UploadUrls.uploadFileUrl, paramMaps, fileType, model, "partfile_" + i + ".zip", new AsynNetUtils.Callback() {
                @Override
                public void onResponse(String response) {
                    file.delete();
                    String decode = XXTea.decodeData(response);
                    YSResponse<UploadImageResult> ysResponse = JsonUtil.toObject(decode, new TypeToken<YSResponse<UploadImageResult>>() {
                    }.getType());
                    Logger2.warn(TAG, ysResponse.result.url + " index = " + ysResponse.result.index);
                    responseUrl.put(ysResponse.result.index, ysResponse.result.url);
                    // As above, the report is sent only once every part has a URL.
                    if (responseUrl.size() == partData.size()) {
                        List<String> paths = new ArrayList<>();
                        for (int i = 0; i < partData.size(); i++) {
                            paths.add(responseUrl.get(String.valueOf(i)));
                        }
                        if ("public_testing_log".equals(action)) {
                            PublicTestingUploadLogData data = new PublicTestingUploadLogData();
                            data.error_type = error_type;
                            data.error_msg = error_msg;
                            data.error_code = error_code;
                            data.file_url_array.addAll(paths);
                            data.public_testing_func_records_id = id;
                            Logger2.info("jdoe", "paths = " + paths.get(0));
                            RestApiAccessor.uploadPublicTestingLog(data);
                        } else {
                            UploadFailedLogData data = new UploadFailedLogData();
                            data.error_type = error_type;
                            data.error_msg = error_msg;
                            data.error_code = error_code;
                            data.file_url_array.addAll(paths);
                            if (isThird) {
                                data.third_app_records_id = id;
                            } else {
                                data.diag_records_id = id;
                            }
                            Logger2.info("jdoe", "paths = " + paths.get(0));
                            // isThird is passed on here as well as choosing which id field is
                            // filled.
                            RestApiAccessor.uploadFailedLog(data, isThird);
                        }
                    }
                }

                @Override
                public void onFailed(String e) {
                    Logger2.warn(TAG, "failed " + e);
                    file.delete();
                }
            });
        }
    }


    /**
     * Writes a plain file as one entry named base. For a directory it writes a base/ entry and
     * recurses into the children, skipping any child whose extension is mmap3 or whose name
     * contains base.
     */
    private void addToZip(ZipOutputStream out, String base, File entry) throws IOException {
        if (!entry.isDirectory()) {
            out.putNextEntry(new ZipEntry(base));
            FileInputStream fis = new FileInputStream(entry);
            int len = 0;
            byte[] buffer = new byte[1024];
            while ((len = fis.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            fis.close();
        } else {
            File[] list = entry.listFiles();
            //对于空目录也要建立对应的ZipEntry
            String dirBase = base + "/";
            // The directory entry is written even when the directory has no children, so empty
            // folders still appear in the archive.
            out.putNextEntry(new ZipEntry(dirBase));
            for (File file : list) {
                //如果当前的Log文件继续递归
                if ("mmap3".equals(getExtension(file.getName())) || file.getName().contains(base)) {
                    //过滤
                } else {
                    // Children are named dirBase plus their own name, so nesting in the archive
                    // follows the folder tree.
                    addToZip(out, dirBase + file.getName(), file);
                }
            }
        }
    }

    /**
     * Returns the zip holding the buffered lines, or null if either the text file or the zip could
     * not be written.
     */
    private File buildRecordZip() {
        // Lines are joined with CRLF, giving one text line per captured log call.
        String content = StringUtils.arrayToString(logLines, "\r\n");

        // Deleting the old file first matters because the text file is opened in append mode
        // below.
        final File recordFile = new File(recordFilePath);
        if (recordFile.exists()) {
            recordFile.delete();
        }
        final File zipFile = new File(zipFilePath);
        if (zipFile.exists()) {
            zipFile.delete();
        }

        try {
            recordFile.createNewFile();
            FileOutputStream fos1 = new FileOutputStream(recordFile, true);
            fos1.write(content.getBytes("UTF-8"));
            fos1.close();
        } catch (IOException e) {
            Logger2.error("Error", e);
            return null;
        }

        try {
            // The CheckedOutputStream computes a CRC32 over every byte written to the zip.
            ZipOutputStream out = new ZipOutputStream(new CheckedOutputStream(new FileOutputStream(zipFile), new CRC32()));
            // The record file is a plain file, so the archive holds a single entry named
            // android_single_record.
            addToZip(out, "android_single_record", recordFile);
            out.flush();
            out.close();

            return zipFile;
        } catch (Exception e) {
            Logger2.error("Error", e);
        }

        return null;
    }

    /** Keeps each logged line while a record runs; buildRecordZip writes them out. */
    @Override
    public void onLog(String level, String tag, String message) {
        // Lines logged before beginRecord or after reset are dropped.
        if (recording) {
            logLines.add(dateFormat.format(new java.util.Date()) + " " + level + "/" + tag + ": " + message);
        }
    }

    public void beginRecord() {
        recording = true;
        Logger2.info("LogRecord", "beginRecord");
    }

    /**
     * Ends a record that has no server record id. The zip is built before reset clears the buffer
     * and the upload reads only that file, so reset can run at once.
     */
    public void endRecord(String action, String name, String error_type, String error_msg, int error_code) {
        Logger2.info("LogRecord", "endRecord: " + action + " name = " + name + " errorType " + error_type + " errorCode " + error_code);
        File zipFile = buildRecordZip();
        if (zipFile != null) {
            uploadOperationLog(zipFile, action, name, error_type, error_msg, error_code);
        }
        reset();
    }

    /**
     * Ends a record tied to recordId; action chooses the report type, and "third_failed_log" in
     * any letter case marks the record as third-party.
     */
    public void endRecordWithRecordId(String action, final String recordId, final String type, boolean status, final String error_msg, int error_code) {
        Logger2.info("LogRecord", "endRecordWithRecordId: " + action + " errorType = " + type + " isSuccess " + status + " errorCode " + error_code);
        File zipFile = buildRecordZip();
        if (zipFile != null) {
            uploadRecordLog(zipFile, action, action.equalsIgnoreCase("third_failed_log"), recordId, type, error_msg, error_code);
        }
        reset();
    }

    /**
     * Stops capturing and empties the buffer; files on disk remain until the next build or an
     * upload callback deletes them.
     */
    public void reset() {
        recording = false;
        logLines.clear();
    }
}

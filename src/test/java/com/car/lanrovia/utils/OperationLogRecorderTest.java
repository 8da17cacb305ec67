package com.car.lanrovia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;
import logger.Logger2;
import server.LocalServer;
import server.TestKit;

/** A function's log: the lines logged while it runs are zipped, uploaded and reported with the file's address. */
@RunWith(RobolectricTestRunner.class)
public class OperationLogRecorderTest {
    @Test
    public void recordedLinesAreZippedUploadedAndReported() throws Exception {
        LocalServer server = TestKit.start();
        Robolectric.buildActivity(AppCompatActivity.class).setup(); // the function screen
        OperationLogRecorder recorder = OperationLogRecorder.getInstance();
        recorder.beginRecord(); // as FunctionFragment does before a function runs
        Logger2.info("Diag", "read DTC P0300 from engine");
        recorder.endRecord("bluetooth_communication_log", "故障诊断", "未知", "故障诊断", -1); // FaultDiagnosisStartActivity

        TestKit.waitFor(() -> !server.records("device/bluetooth_log_upload").isEmpty());
        JsonObject report = server.records("device/bluetooth_log_upload").get(0);
        assertEquals("故障诊断", report.get("func_name").getAsString());
        assertEquals(-1, report.get("error_code").getAsInt());
        String url = report.getAsJsonArray("file_url_array").get(0).getAsString();
        try (ZipInputStream zip = new ZipInputStream(new URL(url).openStream())) {
            assertEquals("android_single_record", zip.getNextEntry().getName());
            String text = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("I/Diag: read DTC P0300 from engine"));
        }
    }

    /** The log of a failed function run goes with its record id: a third-party tool's to the tools' failed logs. */
    @Test
    public void failedRunLogGoesWithItsRecordIdToItsKind() throws Exception {
        LocalServer server = TestKit.start();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        OperationLogRecorder recorder = OperationLogRecorder.getInstance();
        recorder.beginRecord();
        Logger2.warn("Tool", "coding refused by gateway");
        AppConfig.getInstance().saveFailedLog("Third_Failed_Log", "77", "CodingFail", false, "refused", 7); // BaseTelviTix

        TestKit.waitFor(() -> !server.records("third_tool/upload_failed_log").isEmpty());
        JsonObject report = server.records("third_tool/upload_failed_log").get(0);
        assertEquals("77", report.get("third_app_records_id").getAsString());
        assertEquals("CodingFail", report.get("error_type").getAsString());
        assertTrue(server.records("diagnosis/diagnosis_upload_failed_log").isEmpty());
        assertEquals(1, report.getAsJsonArray("file_url_array").size());
    }
}

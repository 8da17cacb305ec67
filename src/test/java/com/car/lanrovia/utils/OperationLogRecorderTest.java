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

        JsonObject report = reportOf(server, "故障诊断");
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

    /** A log larger than one part (5,120,000 bytes) goes up in parts, which the report lists in their order. */
    @Test
    public void largeLogGoesInPartsListedInOrder() throws Exception {
        LocalServer server = TestKit.start();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        OperationLogRecorder recorder = OperationLogRecorder.getInstance();
        recorder.beginRecord();
        java.util.Random random = new java.util.Random(7);
        byte[] frame = new byte[750];
        for (int i = 0; i < 9000; i++) { // data-stream frames that hardly compress, ~9 MB of text
            random.nextBytes(frame);
            recorder.onLog("I", "Frame", java.util.Base64.getEncoder().encodeToString(frame)); // as Logger2 hands each line on
        }
        Logger2.info("Frame", "last frame");
        recorder.endRecord("bluetooth_communication_log", "数据流", "未知", "数据流", -1);

        com.google.gson.JsonArray urls = reportOf(server, "数据流").getAsJsonArray("file_url_array");
        assertEquals(2, urls.size());
        java.io.ByteArrayOutputStream whole = new java.io.ByteArrayOutputStream();
        for (com.google.gson.JsonElement url : urls) whole.write(new URL(url.getAsString()).openStream().readAllBytes());
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(whole.toByteArray()))) {
            assertEquals("android_single_record", zip.getNextEntry().getName());
            assertTrue(new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains("I/Frame: last frame"));
        }
    }

    /** The log report of a function, once the server has it (the server keeps the reports of the class's earlier tests). */
    private static JsonObject reportOf(LocalServer server, String function) {
        TestKit.waitFor(() -> server.records("device/bluetooth_log_upload").stream()
                .anyMatch(r -> function.equals(r.get("func_name").getAsString())));
        return server.records("device/bluetooth_log_upload").stream()
                .filter(r -> function.equals(r.get("func_name").getAsString())).findFirst().get();
    }
}

/*
 * Each test fills SettingsHolder with fault data, opens the report through ActivityJumper, then
 * builds the activity that Robolectric recorded as started. The first two tests use plain entries
 * and differ in where the report goes. A normal function posts diag_records_id to the diagnosis
 * path, while project_tag 1 posts public_testing_func_records_id to the public-testing path. The
 * third test feeds a FaultCodeListResponse assembled field by field with CodedOutputStream. Each
 * test sets the unused source, settings or entries, to null so only one feeds the screen.
 */
package com.car.lanrovia.module.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.protobuf.CodedOutputStream;
import com.google.gson.JsonObject;
import com.lanrovia.interfaces.data.OperationData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.proto.FaultCodeListResponse;
import app.state.SettingsHolder;
import server.LocalServer;

/**
 * The fault report: the codes that fault reading left in SettingsHolder are shown grouped by
 * module, and the same report is uploaded under the diagnosis record's id.
 */
@RunWith(RobolectricTestRunner.class)
public class FaultDiagnosisActivityTest {
    @Test
    public void showsFaultsByModuleAndUploadsTheReport() throws Exception {
        LocalServer server = LocalServer.start();
        // Settings are set to null so the screen reads only the entries list; the setters chain on
        // the holder.
        SettingsHolder.getInstance().setSettings(null)
                .setEntries(new ArrayList<>(Arrays.asList(entry("DME", "CD840A", "PT-CAN 通信故障"),
                        entry("DME", "103008", "踏板位置传感器电压过低"))));
        OperationData data = new OperationData();
        data.functionName = "故障诊断";

        ActivityJumper.openFaultDiagnosis(data, "rec-1");
        // openFaultDiagnosis starts the activity rather than returning it. Robolectric records
        // that intent, and the screen is built from it so it sees the same extras.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FaultDiagnosisActivity screen = Robolectric.buildActivity(FaultDiagnosisActivity.class, started).setup().get();
        // Idling runs posted work so the list is filled before its rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = screen.findViewById(R.id.recycle_view);
        assertEquals(3, rows.getAdapter().getItemCount()); // the module title and its two codes

        // The upload is asynchronous, so lastUpload polls for it.
        JsonObject report = lastUpload(server, "diagnosis/diagnosis_upload_report");
        assertEquals("rec-1", report.get("diag_records_id").getAsString());
        JsonObject module = report.getAsJsonArray("diagnosis_report").get(0).getAsJsonObject();
        assertEquals("DME", module.get("module_name").getAsString());
        assertEquals(2, module.getAsJsonArray("details").size());
    }

    @Test
    public void publicTestingReportGoesToItsOwnRecord() throws Exception {
        LocalServer server = LocalServer.start();
        SettingsHolder.getInstance().setSettings(null)
                .setEntries(new ArrayList<>(Arrays.asList(entry("ABS", "5E20", "轮速传感器信号不可信"))));
        OperationData data = new OperationData();
        data.project_tag = 1; // a function in public testing

        ActivityJumper.openFaultDiagnosis(data, "pt-9");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup alone suffices here, because only the upload is checked.
        Robolectric.buildActivity(FaultDiagnosisActivity.class, started).setup();

        JsonObject report = lastUpload(server, "public_testing/upload_fault_diagnosis_report_pt");
        assertEquals("pt-9", report.get("public_testing_func_records_id").getAsString());
        assertEquals("ABS", report.getAsJsonArray("diagnosis_report").get(0).getAsJsonObject().get("module_name").getAsString());
    }

    @Test
    public void codesWithAndWithoutTextEachShowUnderTheirModule() throws Exception {
        LocalServer.start();
        // Field 1 holds the code as an int64, and no field 2 is written, so this code has no text.
        byte[] unknown = message(out -> out.writeInt64(1, 0x9CF0)); // a code with no text
        byte[] known = message(out -> {
            out.writeInt64(1, 0x480A12);
            // Field 2 is a nested message whose field 1 holds the code's text.
            out.writeByteArray(2, message(text -> text.writeString(1, "DSC 通信故障")));
        });
        // Module message: fields 1 and 2 are strings, and field 3 repeats once per code, written
        // twice here for two codes.
        byte[] module = message(out -> {
            out.writeString(1, "DME");
            out.writeString(2, "发动机");
            out.writeByteArray(3, unknown);
            out.writeByteArray(3, known);
        });
        // Entries are cleared so only the parsed response drives the screen; the outer message
        // holds the module as field 1.
        SettingsHolder.getInstance().setEntries(null)
                .setSettings(FaultCodeListResponse.parser().parseFrom(message(out -> out.writeByteArray(1, module))));
        OperationData data = new OperationData();
        data.functionName = "故障诊断";

        ActivityJumper.openFaultDiagnosis(data, "rec-2");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FaultDiagnosisActivity screen = Robolectric.buildActivity(FaultDiagnosisActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = screen.findViewById(R.id.recycle_view);
        assertEquals(4, rows.getAdapter().getItemCount()); // the module's title over each of its two codes
    }

    /**
     * A lambda target that may throw IOException, which CodedOutputStream's write methods declare.
     */
    private interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    /**
     * Fields are written into an in-memory buffer. flush is required because CodedOutputStream
     * buffers internally, and without it the returned array could be short or empty.
     */
    private static byte[] message(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * Rereads the path's records up to 200 rounds of 20 ms, about 4 s, idling the main looper
     * between reads, and returns the newest one. If nothing arrives, get(-1) throws and the test
     * fails.
     */
    private static JsonObject lastUpload(LocalServer server, String path) throws InterruptedException {
        List<JsonObject> reports = server.records(path);
        for (int i = 0; i < 200 && reports.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            reports = server.records(path);
        }
        return reports.get(reports.size() - 1);
    }

    /**
     * The module goes into name, the code into path and the text into label.
     */
    private static SettingsHolder.Entry entry(String module, String code, String text) {
        SettingsHolder.Entry e = new SettingsHolder.Entry();
        e.name = module;
        e.path = code;
        e.label = text;
        return e;
    }
}

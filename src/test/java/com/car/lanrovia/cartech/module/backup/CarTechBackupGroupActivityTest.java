/*
 * Runs against a local server and the Lua engine. The first test saves a backup through the REST
 * accessor, lets the session start the backup screen from a plain activity and reads its rows. The
 * second grants rights, runs the backup function through TestKit, confirms a restore and reads the
 * upload record the server kept. The third overrides the script hook that talks to the car to
 * capture what LandRoverFunction.backupOrder writes. saveBackup and idle poll the main looper
 * because server replies arrive on other threads.
 */
package com.car.lanrovia.cartech.module.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.google.gson.JsonObject;
import com.lanrovia.interfaces.info.pad.CarInfo;
import com.talmedex.core.bmwmodel.model.BackupModel;
import com.talmedex.core.lua.YSLuaManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.RestApiAccessor;
import app.config.AppConfig;
import app.telvitix.LandRoverFunction;
import app.telvitix.TelviTixManager;
import callback.OperationCallback;
import cn.galtefen.luascriptcore.LuaContext;
import cn.galtefen.luascriptcore.LuaValue;
import server.LocalServer;
import server.TestKit;

/**
 * Restoring a coding backup: the backup a coding run saved for the car is listed, newest first
 * under the tip, when the engine asks the session for the backup screen; from BMW's backup
 * function one is written back into the car's control unit, recorded and reported done. A Land
 * Rover restore writes the backed-up module data.
 */
@RunWith(RobolectricTestRunner.class)
public class CarTechBackupGroupActivityTest {
    /**
     * Used by the first test both for the car info and for the saved backup, so the screen finds
     * the backup under the same car.
     */
    private static final String VIN = "WBA8E1105GK654321";

    @Test
    public void listsTheCarsSavedBackup() throws Exception {
        LocalServer.start();
        TelviTixManager.getInstance().setCarCode("999990");
        TelviTixManager.getInstance().setCarInfo(VIN, new CarInfo());
        saveBackup(VIN, "{}");

        // The engine asks from a screen that is up (the operation guide).
        AppCompatActivity guide = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Robolectric records started activities without launching them, so the intent the session
        // starts is taken from the queue and built into a real screen.
        AppConfig.getAppSession().resetOperation();
        Intent started = shadowOf(guide).getNextStartedActivity();
        CarTechBackupGroupActivity screen = Robolectric.buildActivity(CarTechBackupGroupActivity.class, started).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerview);
        // Polls at most 200 times at about 20 ms each, roughly four seconds; if the list never
        // loads, the loop ends and the count check fails.
        for (int i = 0; i < 200 && rows.getAdapter().getItemCount() == 0; i++) idle();
        assertEquals(2, rows.getAdapter().getItemCount()); // the tip and the one backup
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        // Row 1 is created and bound directly through the adapter, so the check reads what binding
        // writes without depending on the RecyclerView's own layout.
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        assertEquals("FEM_BODY", ((TextView) row.itemView.findViewById(R.id.backup_list_name)).getText().toString());
        // The saved remark "大灯,雨刷" is shown one item per line: the comma becomes a line break.
        assertEquals("大灯\n雨刷", ((TextView) row.itemView.findViewById(R.id.backup_list_content)).getText().toString());
    }

    @Test
    public void restoresABackupIntoTheCar() throws Exception {
        // The same phone number starts the server with a signed-in user and then receives the
        // function rights.
        LocalServer server = TestKit.startWithCar("13800000037", 10000, "WBA8E", "3系", "2016", "F30");
        server.grantFunctions("13800000037"); // the backup function is in the user's rights
        TestKit.loadBmwCar(false);
        saveBackup("WBA8E9C50GK123456", "{\"canAddr\":\"40\",\"cpsData\":\"CPS-0001\",\"cafdData\":"
                + "{\"cafdName\":\"CAFD_000012a4_005_001_002\",\"blocksArr\":[{\"addr\":\"3000\"}]}}");
        // The callback is empty; the backup screen's start is awaited below instead.
        TestKit.runFreeFunction(server, "00000B2C3E", "11003", "备份恢复", "131", "13", () -> { }); // BMW's coding backup

        CarTechBackupGroupActivity screen = Robolectric.buildActivity(CarTechBackupGroupActivity.class,
                TestKit.waitForStart(CarTechBackupGroupActivity.class)).setup().get();
        // Row 1 is the backup, since row 0 holds the tip.
        TestKit.tap(TestKit.row(screen.findViewById(R.id.recyclerview), 1).findViewById(R.id.backup_list_recovery));
        TestKit.tapInDialog(screen.getString(R.string.text_ok));
        // The restore counts as finished only when the latest dialog is showing and holds the
        // success text.
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && TestKit.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.operate_success)) != null);
        JsonObject record = server.records("third_tool/third_tool_upload_records").get(0);
        // The recorded function name is the remark, prefixed with a tag in parentheses, with its
        // items kept comma-separated.
        assertEquals("(恢复)大灯,雨刷", record.getAsJsonArray("third_func_list").get(0).getAsJsonObject().get("third_func_name").getAsString());
    }

    /** Restoring a Land Rover backup hands the backed-up module data to the car's write. */
    @Test
    public void landRoverRestoreWritesTheBackedUpData() throws Exception {
        TestKit.start();
        TestKit.loadScripts();
        LuaContext lua = YSLuaManager.getInstance().mLuaContext;
        String[] written = new String[1];
        // Replaces the car write: args[1] is the payload kept for the check, and args[2] names the
        // script callback, which gets an errCode of 0 so the script goes on as if the car took the
        // write.
        lua.registerMethodOverride("executeFunctionJob", args -> { // the car takes the write
            written[0] = args[1].toString();
            return lua.callMethod(args[2].toString(), new LuaValue[]{new LuaValue("{\"errCode\":0}")});
        });
        BackupModel.BackupOrderInfo order = new BackupModel.BackupOrderInfo();
        BackupModel.BackupFileInfo module = new BackupModel.BackupFileInfo();
        // The filename field carries the module's data as JSON, not a file name; its datas map is
        // what should reach the write.
        module.filename = "{\"id\":7,\"sendAddr\":\"726\",\"datas\":{\"DE01\":\"0A0B\"}}";
        order.backup_group_list.add(module);
        boolean[] done = new boolean[1];
        new LandRoverFunction().backupOrder(order, new OperationCallback() {
            @Override public void onResult(boolean success, Object... results) { done[0] = success; }
        });
        TestKit.waitFor(() -> done[0]);
        // The written payload is the failure message, so a mismatch shows what was sent.
        assertTrue(written[0], written[0].contains("\"DE01\":\"0A0B\""));
    }

    /** A coding backup of the car's body module (content: the saved coding file), as a coding run saves it. */
    private static void saveBackup(String vin, String content) throws InterruptedException {
        BackupModel.SaveBackupDataParam backup = new BackupModel.SaveBackupDataParam();
        backup.car_vin = vin;
        backup.remark = "大灯,雨刷";
        BackupModel.BackupDataUploadInfo module = new BackupModel.BackupDataUploadInfo();
        module.car_module_id = 3;
        module.filename = "FEM_BODY";
        module.content = content;
        backup.backup.add(module);
        boolean[] saved = new boolean[1];
        // onFailure does nothing, so a failed save leaves saved false; the loop below then gives
        // up after about four seconds without an error.
        RestApiAccessor.saveBackupData(backup, new RestApiAccessor.ResponseCallback<Object>() {
            @Override public boolean isCancelled() { return false; }
            @Override public void onSuccess(com.lanrovia.interfaces.response.YSResponse<Object> r) { saved[0] = r.isSuccess(); }
            @Override public void onFailure(int code, String message) { }
        });
        for (int i = 0; i < 200 && !saved[0]; i++) idle();
    }

    /**
     * The sleep lets server and network threads make progress; idle then runs the main-looper
     * tasks they posted in the meantime.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.car.lanrovia.cartech.module.backup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.info.pad.CarInfo;
import com.talmedex.core.bmwmodel.model.BackupModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.RestApiAccessor;
import app.config.AppConfig;
import app.telvitix.TelviTixManager;
import server.LocalServer;

/**
 * Restoring a coding backup: the backup a coding run saved for the car is listed, newest first
 * under the tip, when the engine asks the session for the backup screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CarTechBackupGroupActivityTest {
    private static final String VIN = "WBA8E1105GK654321";

    @Test
    public void listsTheCarsSavedBackup() throws Exception {
        LocalServer.start();
        TelviTixManager.getInstance().setCarCode("999990");
        TelviTixManager.getInstance().setCarInfo(VIN, new CarInfo());
        BackupModel.SaveBackupDataParam backup = new BackupModel.SaveBackupDataParam();
        backup.car_vin = VIN;
        backup.remark = "大灯,雨刷";
        BackupModel.BackupDataUploadInfo module = new BackupModel.BackupDataUploadInfo();
        module.car_module_id = 3;
        module.filename = "FEM_BODY";
        module.content = "{}";
        backup.backup.add(module);
        boolean[] saved = new boolean[1];
        RestApiAccessor.saveBackupData(backup, new RestApiAccessor.ResponseCallback<Object>() {
            @Override public boolean isCancelled() { return false; }
            @Override public void onSuccess(com.lanrovia.interfaces.response.YSResponse<Object> r) { saved[0] = r.isSuccess(); }
            @Override public void onFailure(int code, String message) { }
        });
        for (int i = 0; i < 200 && !saved[0]; i++) idle();

        // The engine asks from a screen that is up (the operation guide).
        AppCompatActivity guide = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppConfig.getAppSession().resetOperation();
        Intent started = shadowOf(guide).getNextStartedActivity();
        CarTechBackupGroupActivity screen = Robolectric.buildActivity(CarTechBackupGroupActivity.class, started).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerview);
        for (int i = 0; i < 200 && rows.getAdapter().getItemCount() == 0; i++) idle();
        assertEquals(2, rows.getAdapter().getItemCount()); // the tip and the one backup
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        assertEquals("FEM_BODY", ((TextView) row.itemView.findViewById(R.id.backup_list_name)).getText().toString());
        assertEquals("大灯\n雨刷", ((TextView) row.itemView.findViewById(R.id.backup_list_content)).getText().toString());
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

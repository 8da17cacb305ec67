/*
 * Saves one module backup for a VIN through RestApiAccessor, then finds its id through the backup
 * order list. It checks that BackupManager answers the first detail request from the server and a
 * repeat of it from its cache. The cache is cleared first, so the first load has to make a
 * request.
 */
package backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.talmedex.core.bmwmodel.model.BackupModel;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.RestApiAccessor;
import server.LocalServer;
import server.TestKit;

/** A module backup a brand controller saved is read back by BackupManager once, then from its cache. */
@RunWith(RobolectricTestRunner.class)
public class BackupManagerTest {
    @Test
    public void backupDetailIsFetchedOnceThenServedFromTheCache() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13800000401");
        BackupModel.SaveBackupDataParam save = new BackupModel.SaveBackupDataParam();
        save.car_vin = "WBA8E9C50GK000001";
        save.remark = "before coding";
        BackupModel.BackupDataUploadInfo file = new BackupModel.BackupDataUploadInfo();
        file.car_module_id = 7;
        file.filename = "FEM_BODY.ncd";
        file.content = "0A0B0C";
        // The backup holds a single file, so get(0) below is that file.
        save.backup.add(file);
        TestKit.call(cb -> RestApiAccessor.saveBackupData(save, cb));
        BackupModel.GetBackupOrderParam query = new BackupModel.GetBackupOrderParam();
        query.car_vin = save.car_vin;
        BackupModel.GetBackupOrderModel orders = TestKit.<BackupModel.GetBackupOrderModel>call(
                cb -> RestApiAccessor.getBackupOrder(query, cb)).result;
        // backup_group is a map, and the id is taken from its first group's first entry, which is
        // the only backup saved for this VIN.
        int id = orders.backup_group.values().iterator().next().backup_group_list.get(0).id;

        BackupManager.getInstance().clear(); // as the backup screen starts
        @SuppressWarnings("unchecked")
        List<BackupModel.BackupDataDetailInfo>[] got = new List[2];
        BackupManager.getInstance().loadBackupDetails(Collections.singletonList(id), list -> got[0] = list);
        // Only the first load is awaited, because it goes to the server.
        TestKit.waitFor(() -> got[0] != null);
        assertEquals("0A0B0C", got[0].get(0).content);
        assertEquals("FEM_BODY.ncd", got[0].get(0).filename);

        BackupManager.getInstance().loadBackupDetails(Collections.singletonList(id), list -> got[1] = list);
        assertNotNull(got[1]); // answered at once, without a request
        assertEquals("0A0B0C", got[1].get(0).content);
    }
}

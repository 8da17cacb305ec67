/*
 * Defines the request and result classes for backups stored on a server per vehicle VIN, plus the
 * shapes used to show and write them back. Request classes extend BaseData, while result and
 * display classes implement Serializable. Server results group their entries in HashMaps with
 * string keys, each holding lists of file records. Every field starts as an empty string, empty
 * list, empty map, 0 or 0L, so none start null.
 */
package com.talmedex.core.bmwmodel.model;

import com.lanrovia.interfaces.data.BaseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves only as a namespace; each nested static class is created on its own.
 */
public class BackupModel {
    // region 备份菜单信息
    public static class BackupMenuInfo implements Serializable {
        public String name = "";
        public String image = "";
        public String title1 = "";
        public String title2 = "";
    }
    // endregion

    // region 获取服务器存储的备份包信息结构体
    public static class BackupOrderDetailItem implements Serializable {
        public String module = "";
        public String moduleDisName = "";
        public List<BackupOrderDetailFile> list = new ArrayList<>();
    }

    public static class BackupOrderDetailFile implements Serializable {
        /**
         * Boxed Integer starting at 0; unlike an int, it can still be set to null.
         */
        public Integer id = 0;
        public String filename = "";
    }

    /**
     * An order holds its id, a remark, creation and update times, and its items per module.
     */
    public static class BackupOrderDetail implements Serializable {
        public String orderId = "";
        public String remark = "";
        public long create_time = 0L;
        public long update_time = 0L;
        public List<BackupOrderDetailItem> list = new ArrayList<>();
    }
    // endregion

    // region 获取服务器存储的备份包请求和结果
    public static class GetBackupOrderParam extends BaseData {
        public String car_vin = "";
    }

    public static class GetBackupOrderModel implements Serializable {
        public HashMap<String, BackupOrderInfo> backup_group = new HashMap<>();
    }

    public static class BackupOrderInfo implements Serializable {
        public Integer backup_group_id = 0;
        public String fireware_name = "";
        public String remark = "";
        public long create_time = 0L;
        public long update_time = 0L;
        public List<BackupFileInfo> backup_group_list = new ArrayList<>();
    }

    public static class BackupFileInfo implements Serializable {
        public Integer id = 0;
        public String filename = "";
        public String logic_name = "";
        public String name = "";
        public long create_time = 0L;
        public long update_time = 0L;
    }
    // endregion

    // region 获取服务器存储的某次备份数据的子数据信息的请求和结果
    public static class GetBackupDataDetailParam extends BaseData {
        public List<Integer> car_module_backup_id = new ArrayList<>();
    }

    public static class BackupDataDetailModel implements Serializable {
        public HashMap<String, BackupDataDetailInfo> backup_file = new HashMap<>();
    }

    public static class BackupDataDetailInfo implements Serializable {
        public String car_vin = "";
        public Integer car_module_id = 0;
        public String car_module_name = "";
        public String car_module_logic_name = "";
        public String filename = "";
        public String content = "";
        public long create_time = 0L;
        public long update_time = 0L;
    }
    // endregion

    // region 查询全部备份数据的请求和结果
    public static class getAllBackupDataParam extends BaseData {
        public String car_vin = "";
        public List<Integer> car_module_id = new ArrayList<>();
    }

    public static class getBackupDataModel implements Serializable {
        public HashMap<String, BackupModuleInfoServer> backup = new HashMap<>();
    }

    public static class BackupModuleInfoServer implements Serializable {
        public Integer id = 0;
        public String logic_name = "";
        public String name = "";
        public List<BackupDataInfoServer> backup_list = new ArrayList<>();
    }

    public static class BackupDataInfoServer implements Serializable {
        public Integer id = 0;
        public String filename = "";
        public long create_time = 0L;
        public long update_time = 0L;
    }
    // endregion

    // region 获取所有备份数据结果展示的结构体
    public static class BackupModuleInfo implements Serializable {
        public String module = "";
        public String cafdName = "";
        public List<BackupDataInfo> list = new ArrayList<>();
    }

    public static class BackupDataInfo implements Serializable {
        public Integer id = 0;
        public String filename = "";
        public long create_time = 0L;
        public long update_time = 0L;

        /**
         * Transient, so Java serialization leaves these two fields out; after deserialization they
         * are null rather than "", because field initializers do not run for a Serializable class.
         */
        public transient String module = "";
        public transient String moduleName = "";
    }
    // endregion

    // region 保存备份数据
    public static class SaveBackupDataParam extends BaseData {
        public String car_vin = "";
        public String remark = "";
        public List<BackupDataUploadInfo> backup = new ArrayList<>();
    }

    public static class BackupDataUploadInfo implements Serializable {
        public Integer car_module_id = 0;
        public String filename = "";
        public String content = "";
    }
    // endregion

    // region 解析备份文件
    public static class ParseBackupDataRet implements Serializable {
        public List<String> dataInfo = new ArrayList<>();
        public List<String> vinInfo = new ArrayList<>();
        public String btld = "";
        public String platform = "";
    }

    /**
     * One CAFD's data ready for writing, keyed by module and cafdName.
     */
    public static class BackupDataForWrite implements Serializable {
        public String module = "";
        public String cafdName = "";
        public String data = "";
    }
    // endregion
}

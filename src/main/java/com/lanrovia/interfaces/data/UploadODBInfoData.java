/*
 * Carries a list of scanned OBD devices. Each entry gives the device's position in the scan list,
 * its Bluetooth name and its id.
 */
package com.lanrovia.interfaces.data;

import java.util.ArrayList;
import java.util.List;

public class UploadODBInfoData extends BaseData {

    /**
     * 查询OBD设备地址参数
     */
    public List<UploadODBInfo> obd_check_list = new ArrayList<>();


    /**
     * Describes one scanned device; its fields default to 0 and empty strings.
     */
    public static class UploadODBInfo {

        /**
         * 扫描设备列表排序
         */
        public int sort_id = 0;

        /**
         * obd蓝牙名称
         */
        public String obd_bluetooth_name = "";

        /**
         * obd设备id
         */
        public String obd_uuid = "";
    }
}

package com.lanrovia.interfaces.data;

import java.util.ArrayList;
import java.util.List;

public class BluetoothCommunicationLogUploadData extends BaseData {

    /**
     * Every field has a non-null default, so an unfilled log still sends empty strings, 0 and an
     * empty list.
     */
    public String cid = ""; // 车辆ID
    public String brand_id = ""; // 车厂ID(brand_id)
    public String func_name = ""; // 功能名称
    public String car_vin = ""; // 车辆VIN码
    public String obd_uuid = ""; // OBD UUID(obd_uuid)
    public String use_state = ""; // OBD的蓝牙连接状态：lost_found： 未发现 pair:配对中;linked:已连接;
    public String error_type = ""; //错误类型
    public String error_msg = ""; //错误信息
    public int error_code = 0; //错误编码
    public List<String> file_url_array = new ArrayList<>(); //蓝牙交互过程文件URL
}

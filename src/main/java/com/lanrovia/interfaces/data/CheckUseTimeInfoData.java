package com.lanrovia.interfaces.data;

public class CheckUseTimeInfoData extends BaseData {

    public int body_id = 0;           //车平台body_id（0未知）
    public int cid;             // 车辆ID
    /**
     * Required ints default to 0, so a forgotten one is sent as 0 rather than failing.
     */
    public int func_id;         // 功能ID 必填
    public int obd_id;          // OBD_ID 必填
    public int third_func_id;   // 第3方功能ID 必填
    public String car_vin;   // 车辆VIN 必填
}

/*
 * Vehicle and OBD identifiers defaulting to 0 or empty strings, so none start null.
 */
package com.lanrovia.interfaces.data;

public class CheckOBDConnectCarData extends BaseData{

    public Integer cid = 0;     //车辆ID
    public String car_vin = ""; // 车辆VIN
    public String obd_uuid = "";// OBD唯一ID
    public Integer car_brand_id = 0; // 车系ID
    public String chassis_code = ""; //底盘号
}

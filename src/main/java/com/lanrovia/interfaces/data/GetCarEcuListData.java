/*
 * Identifies a vehicle by an int brand_id and three strings; brand_id defaults to 0.
 */
package com.lanrovia.interfaces.data;

public class GetCarEcuListData extends BaseData{
    // 车系ID
    public int brand_id;
    // 底盘号
    public String chassis_code;
    // 车平台
    public String car_platform_name;
    // 车型
    public String car_platform_style;
}

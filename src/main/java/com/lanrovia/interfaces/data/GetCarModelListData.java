/*
 * Chooses what to look up through type, which is meant to hold one of the three constants and
 * defaults to CHASSIS_CODE.
 */
package com.lanrovia.interfaces.data;

public class GetCarModelListData extends BaseData {

    public final static int CHASSIS_CODE = 1;//	底盘号编码
    public final static int MODEL = 2; //车平台类型
    public final static int MODEL_YEAR = 3;// 车平台编码

    // 查询类型：1:底盘号编码 2:车平台类型 3:车平台编码
    public int type = CHASSIS_CODE;

    public String chassis_code = ""; //底盘号
    // 车平台(获取底盘号时不传)
    public String car_platform = "";
    //汽车品牌的 ID
    public String brand_id;

    /**
     * Keeps the defaults: type 1, empty chassis_code and car_platform, and a null brand_id.
     */
    public GetCarModelListData(){

    }
    /**
     * Overwrites all four fields, so passing null replaces the empty-string defaults.
     */
    public GetCarModelListData(String brand_id, int type, String chassis_code, String car_platform) {
        this.brand_id = brand_id;
        this.type = type;
        this.chassis_code = chassis_code;
        this.car_platform = car_platform;
    }
}

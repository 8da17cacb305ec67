/*
 * Collects the result of checking one function on a vehicle: function ids, a numeric use state,
 * device and vehicle identifiers, error details, and brand and platform info. Most string fields
 * start null; only the two platform fields start empty. use_state starts at 0, which is outside
 * the listed codes 1 to 6. Setters return this so a caller can build the object in one chain, e.g.
 * new PublicTestingUploadRecordsData().setCid("1").setUse_state(2). The brand, body, chassis and
 * platform fields have no setters and are assigned directly.
 */
package com.lanrovia.interfaces.data;

public class PublicTestingUploadRecordsData extends BaseData {
    /**
     * 对应三方功能id
     */
    public String func_id;

    /**
     * 对应功能id
     */
    public String func_group_id;

    /**
     * 功能点使用状态: 1=不可用,2=可用,3=车机不支持,4=线束不支持,5=车型不支持,6=检测是否支持失败
     */
    public int use_state;

    /**
     * Obd设备id
     */
    public String obd_uuid;

    public String sub_func_id;

    /**
     * VIN码
     */
    public String car_vin;

    /**
     * 车机标识
     */
    public String chassis_code;

    /**
     * 错误描述
     */
    public String error_msg;

    /**
     * 错误类型
     */
    public String error_type;

    public String cid;

    /**
     * Starts empty rather than null, unlike the string fields around it.
     */
    public String car_platform_style = "";

    public String car_platform_name = "";

    /**
     * 车机牌品牌
     */
    public String brand_id;

    /**
     * obd （车具）车机设备id
     */
    public String body_id;

    /**
     * 功能点使用状态: 1=不可用,2=可用,3=车机不支持,4=线束不支持,5=车型不支持,6=检测是否支持失败
     */
    public PublicTestingUploadRecordsData setUse_state(int use_state) {
        this.use_state = use_state;
        return this;
    }

    /**
     * Obd设备id
     */
    public PublicTestingUploadRecordsData setObd_uuid(String obd_uuid) {
        this.obd_uuid = obd_uuid;
        return this;
    }

    /**
     * Like the other setters, it assigns without any check, so a null argument is stored
     * unchanged.
     */
    public PublicTestingUploadRecordsData setSub_func_id(String sub_func_id) {
        this.sub_func_id = sub_func_id;
        return this;
    }

    /**
     * VIN码
     */
    public PublicTestingUploadRecordsData setCar_vin(String car_vin) {
        this.car_vin = car_vin;
        return this;
    }

    public PublicTestingUploadRecordsData setFunc_id(String func_id) {
        this.func_id = func_id;
        return this;
    }

    public PublicTestingUploadRecordsData setFunc_group_id(String func_group_id) {
        this.func_group_id = func_group_id;
        return this;
    }

    public PublicTestingUploadRecordsData setError_msg(String error_msg) {
        this.error_msg = error_msg;
        return this;
    }

    public PublicTestingUploadRecordsData setError_type(String error_type) {
        this.error_type = error_type;
        return this;
    }

    public PublicTestingUploadRecordsData setCid(String cid){
        this.cid = cid;
        return this;
    }

}

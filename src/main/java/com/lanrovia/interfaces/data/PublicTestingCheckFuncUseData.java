/*
 * Carries device, function, sub-function, VIN and chassis identifiers as public fields. The no-arg
 * constructor fills every one with zero or an empty string.
 */
package com.lanrovia.interfaces.data;

public class PublicTestingCheckFuncUseData extends BaseData {

    /**
     * obd 硬件设备id
     */
    public Integer obd_id;

    /**
     * 对应三方功能id
     */
    public Integer func_id;

    /**
     * 对应功能id
     */
    public Integer func_group_id;

    /**
     * Has no doc comment, but the constructor defaults it to 0 like the other ids.
     */
    public Integer sub_func_id;

    /**
     * VIN码
     */
    public String car_vin;

    /**
     * 车机标识
     */
    public String chassis_code;

    /**
     * Because of these defaults, an unset id reads 0 and unset text reads empty, not null.
     */
    public PublicTestingCheckFuncUseData() {
        func_id = 0;
        func_group_id = 0;
        obd_id = 0;
        car_vin = "";
        chassis_code = "";
        sub_func_id = 0;
    }
}

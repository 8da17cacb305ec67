package com.lanrovia.interfaces.data;

public class GetCarFuncDetail extends BaseData{

    public int func_id; //功能ID  必传
    public int func_group_id; //功能组ID 　必传
    /**
     * Send 0 when there is no sub-function. 0 is also the default.
     */
    public int sub_func_id; //子功能ID  (无子功能则传0)
    public String obd_uuid; //obd_uuid
    public String car_vin; // 车架号
}

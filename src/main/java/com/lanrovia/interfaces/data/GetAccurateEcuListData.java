/*
 * Pairs vehicle identifiers with a list of EcuVersionRequestResultInfo entries; the list starts
 * empty, so callers can add entries directly.
 */
package com.lanrovia.interfaces.data;

import com.lanrovia.interfaces.info.EcuVersionRequestResultInfo;

import java.util.ArrayList;
import java.util.List;

public class GetAccurateEcuListData extends BaseData{
    //车架号 (VIN)
    public String car_vin;
    //底盘号
    public String chassis_code;
    //汽车品牌的 ID
    public String brand_id;
    //ECU值
    public List<EcuVersionRequestResultInfo> ecu_list = new ArrayList<>();
}

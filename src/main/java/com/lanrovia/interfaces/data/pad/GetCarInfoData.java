package com.lanrovia.interfaces.data.pad;

import com.lanrovia.interfaces.data.BaseData;

/**
 * 获取车辆信息
 */
public class GetCarInfoData extends BaseData {
    /** 车辆vin **/
    public String car_vin;
    /** 车辆所在品牌id **/
    public int brand_id = 0;
}

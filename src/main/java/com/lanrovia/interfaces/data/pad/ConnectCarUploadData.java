package com.lanrovia.interfaces.data.pad;

import com.lanrovia.interfaces.data.BaseData;

/**
 * 离线匹配车辆上报
 */
public class ConnectCarUploadData extends BaseData {
    /**
     * 接口CID
     **/
    public int cid;
    /**
     * obd（设备的id，即二维码上的ID）
     **/
    public String obd_uuid;

    /**
     * 车辆vin
     **/
    public String car_vin;

    /**
     * 品牌id
     **/
    public int brand_id;

    /**
     * 平台名称
     **/
    public String car_platform_name;

    /**
     * 车型名称
     **/
    public String car_style_name;

    /**
     * 底盘号
     **/
    public String chassis_code;
}

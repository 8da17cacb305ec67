/*
 * Carries a cid plus the chassis code the user chose and the VIN, both null until assigned.
 */
package com.lanrovia.interfaces.data.pad;

import com.lanrovia.interfaces.data.BaseData;

public class ConnectCarConfirmData extends BaseData {
    /** 接口CID **/
    public int cid;

    /** 用户选择的车型id（车辆识别成功，用户确定车型后必传） **/
    public String user_chassis_code;

    /** 车辆vin **/
    public String car_vin;
}

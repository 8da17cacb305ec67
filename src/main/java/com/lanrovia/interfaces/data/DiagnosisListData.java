package com.lanrovia.interfaces.data;

public class DiagnosisListData extends BaseData {
    public Integer brand_id; // 车系编号　比如： 2，3，.. 23
    public int cid;
    /**
     * 0 means no OBD is connected and 1 means connected.
     */
    public int is_connect_obd = 0; //是否连接OBD 1:是 0:否
    public String chassis_code; //底盘号
    public String car_platform = ""; //平台号/车型
    public String car_style = ""; //车型年款
}

package com.lanrovia.interfaces.data;

public class DeductionTimesData extends BaseData {
    public int type;               // 分类：1：车厂标准功能扣次 2：车厂品牌功能扣次 3:刷写激活扣次 4:车厂过户扣次 9:刷写发起扣次
    /**
     * Unused ID fields send "0" rather than null. Only obd_uuid starts null.
     */
    public String standard_func_id = "0"; // 功能：车厂标准功能ID
    public String car_brand_id = "0";     // 功能：车厂品牌功能ID
    public String programming_activation_func_id = "0";  // 功能：刷写激活功能ID
    public String diag_func_id = "0";    // 功能：诊断功能ID
    /**
     * An int, so it defaults to 0 when not set.
     */
    public int sub_func_id;        // 使用以上功能中的一个ID即可
    public int func_used_state;     //功能状态
    public String car_vin = "0";          // 示例值：0
    public int func_group_id;      // 功能组ID 示例值：0
    public String obd_uuid;        // OBDUUID 示例值：0
}

/*
 * Four Integer ids, each null until set, plus BaseData's language field.
 */
package com.lanrovia.interfaces.data;

public class CheckFunctionCanUseData extends BaseData {
    public Integer cid;             // 车辆ID
    public Integer obd_id;          // OBDID
    public Integer func_group_id;   // 功能组ID
    public Integer func_id;         // 功能ID
}

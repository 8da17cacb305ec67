/*
 * Holds brand_id, which starts at 1, plus cid and a chassis_code string that stays null until set.
 */
package com.lanrovia.interfaces.data.pad;

import com.lanrovia.interfaces.data.BaseData;

/**
 * 获取ECT功能列表请求封装类
 */
public class GetFuncListData extends BaseData {
    public int brand_id = 1;
    public int cid;
    /**
     * 车辆底盘号
     */
    public String chassis_code;
}

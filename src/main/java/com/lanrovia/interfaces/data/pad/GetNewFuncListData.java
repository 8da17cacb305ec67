/*
 * Holds the same three fields as GetFuncListData: brand_id starting at 1, cid, and a chassis_code
 * that may be null.
 */
package com.lanrovia.interfaces.data.pad;

import com.lanrovia.interfaces.data.BaseData;

public class GetNewFuncListData extends BaseData {
    /** 品牌id（默认传1） **/
    public int brand_id = 1;

    /** 接口CID **/
    public int cid;

    /** 车辆底盘号 **/
    public String chassis_code;

}

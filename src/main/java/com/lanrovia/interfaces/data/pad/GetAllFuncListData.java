package com.lanrovia.interfaces.data.pad;

import com.lanrovia.interfaces.data.BaseData;

/**
 * 获取全部功能请求封装类
 */
public class GetAllFuncListData extends BaseData {
    /** 接口CID **/
    public int cid;

    /** 车辆所在品牌id **/
    public String brand_id = "1";
}

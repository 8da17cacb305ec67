/*
 * Holds only cid, which starts at 1 rather than 0.
 */
package com.lanrovia.interfaces.data.pad;

import com.lanrovia.interfaces.data.BaseData;

/**
 * 查询我的车辆列表
 */
public class MyCarListData extends BaseData {

    public int cid = 1;
}

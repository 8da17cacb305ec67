/*
 * Holds an int brand_id, default 0, and a chassis_code string.
 */
package com.lanrovia.interfaces.data;

public class GetEcuListData extends BaseData {

    // 汽车品牌的 ID
    public int brand_id;
    // 汽车品牌名称编号
    public String chassis_code;
}

/*
 * Holds nullable Integer cid and brand_id plus the inherited language.
 */
package com.lanrovia.interfaces.data;

/**
 * 身份权限数据
 */
public class IdentityPermissionsData extends BaseData{
    public Integer cid;       // 标识ID
    public Integer brand_id;  // 车系ID
}

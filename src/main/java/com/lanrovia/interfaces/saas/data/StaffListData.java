/*
 * Paged staff list request; type filters staff as the trailing note describes and is set together
 * with page.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class StaffListData extends BaseData
{
    public int page = 1;
    public int type = 1;
    public StaffListData(int page,int type)
    {
        this.page = page;
        this.type = type;
    }
}
/**
 type	int		1全部 2普通员工 3管理员
 */

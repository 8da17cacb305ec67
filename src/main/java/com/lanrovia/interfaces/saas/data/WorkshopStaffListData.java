/*
 * Filter for listing construction staff: page and type come through the constructor, while the
 * position id and name filters keep 0 and empty until set directly.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

/**
 * 施工的人员详情接口
 */
public class WorkshopStaffListData extends BaseData {
    public int page = 1; // 分页，默认第1页
    public int type = 1; // 类型
    public int position_sub_id = 0; // 员工二级职位ID
    public String name = ""; // 员工姓名

    public WorkshopStaffListData(int page, int type) {
        this.page = page;
        this.type = type;
    }
}

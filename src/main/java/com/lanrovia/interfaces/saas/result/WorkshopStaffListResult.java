/*
 * List of staff working on construction, null until set.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.Staff;

import java.util.List;

/**
 * 施工的人员列表
 */
public class WorkshopStaffListResult {
    public List<Staff> list;
}

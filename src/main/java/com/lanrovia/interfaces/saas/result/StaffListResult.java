/*
 * Serializable staff list with a total count; the list is null until set.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.Staff;

import java.io.Serializable;
import java.util.List;

/**
 * 员工列表
 */
public class StaffListResult implements Serializable {
    public int total = 0;

    public List<Staff> list;
}

/*
 * Construction ticket page with unassigned, assigned and completed totals; the list is null until
 * set.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.WorkShopTicket;

import java.util.List;

/**
 * 施工工单分页列表
 */
public class WorkshopListResult {
    public int not_assign_total = 0;
    public int assign_total = 0;
    public int complete_total = 0;

    public List<WorkShopTicket> list;
}

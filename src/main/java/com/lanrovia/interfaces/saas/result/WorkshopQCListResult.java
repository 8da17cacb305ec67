/*
 * Quality-check statistics page with the same three totals and entry type as the construction
 * statistics result.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.WorkshopConstruction;

import java.util.List;

/**
 * 质检统计列表
 */
public class WorkshopQCListResult {
    public int assign_total = 0;
    public int complete_total = 0;
    public int settlement_total = 0;

    public List<WorkshopConstruction> list;
}

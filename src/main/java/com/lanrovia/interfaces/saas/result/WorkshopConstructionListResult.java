/*
 * Construction statistics page with assigned, completed and settled totals plus entries; the list
 * is null until set.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.WorkshopConstruction;

import java.util.List;

/**
 * 施工统计列表
 */
public class WorkshopConstructionListResult {
    public int assign_total = 0;
    public int complete_total = 0;
    public int settlement_total = 0;

    public List<WorkshopConstruction> list;
}

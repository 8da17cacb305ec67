/*
 * Assigns construction staff and a quality-check staff id to a ticket; there is no constructor, so
 * fields are set directly and the staff list starts empty.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * 施工工单，施工接口
 */
public class WorkshopAssignData extends BaseData {
    public int ticket_id = 1;
    public List<Integer> staff_id_list = new ArrayList<>();
    public int qc_staff_id = 0;
}

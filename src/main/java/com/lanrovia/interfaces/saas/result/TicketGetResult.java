/*
 * Full ticket detail: extends SimpleTicket's summary fields with cashier and assign names, a float
 * time cost, several time fields held as ints, description, remark and the staff list.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.SimpleTicket;
import com.lanrovia.interfaces.saas.struct.Staff;

import java.util.List;

/**
 * 工单详情结果
 */
public class TicketGetResult extends SimpleTicket {
    public String cashier_name;
    public String assign_name;
    public float time_cost;
    public int offer_time;
    public int settlement_time;
    public int complete_time;
    public int create_time;
    public int qc_time;
    public String description;
    public String remark;
    public List<Staff> staff;
}

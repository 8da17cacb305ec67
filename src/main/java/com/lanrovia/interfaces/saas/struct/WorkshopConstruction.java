/*
 * Serializable workshop construction view of a ticket: car, joined item strings, custom, repair
 * and extra item lists, team entries with their work stage, staff names, dispatch times and
 * amounts in cents.
 */
package com.lanrovia.interfaces.saas.struct;

import java.io.Serializable;
import java.util.List;

public class WorkshopConstruction implements Serializable{
    /**
     * Team entry; name starts empty, while id and maintenance_state start at 0 unless set.
     */
    public static class Item implements Serializable{
        public int id;// 车间施工id或者维修技师id
        public String name = "";
        public int maintenance_state;//车间施工状态：-1，已废弃，不使用，默认不更新，0-未施工，1-一次施工，2-一次质检，待返工，3-一次质检，显示【下一环节】，4-二次施工，5-二次质检，待返工，6-二次质检，显示【下一环节】，7-其它，车间施工后台关联
    }
    public int id;// 工单id
    public String tenant_sn;// 工单sn
    public int car_condition_id;// 车况检测单id
    /**
     * -1 marks an unset check sheet state.
     */
    public int car_condition_state = -1;// 车况检测单状态
    public CustomerCarInfo customer_car;// 车辆信息
    public List<ItemString> item_string;// 工单项目一级列表信息
    public List<CustomProjectItem> item_custom_list;// 工单内定制项目
    public List<ProjectItem> item_maintenance_list;// 工单项目列表
    public List<ExtraProjectItem> item_extra_list;// 工单项目列表
    public String maintenance_name;// 车间施工
    public String qc_name;// 精品质检
    public String qc_assign_name;// 指派精品质检
    public String receiver_name;// 接收人
    public List<Item> item_list;// 班组信息
    public int dispatch_time;// 班组派工时间（维修技师）
    public int qc_dispatch_time;// 质检分配时间（质检）
    /**
     * Starts at -1 so an unset ticket status can be told apart from a real one.
     */
    public int state = -1;// 工单状态
    public int pay;// 工单节余，单位为分
    public int cost;// 工单金额，单位为分
    public int latest_time;// 工单状态变更时间，时间戳
    public int maintenance_state = 0;
}

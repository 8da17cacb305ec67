/*
 * Serializable ticket summary with car, custom, extra and repair item lists, assigned staff names,
 * timestamps and amounts in cents; the list fields stay null until filled.
 */
package com.lanrovia.interfaces.saas.struct;

import java.io.Serializable;
import java.util.List;

public class SimpleTicket implements Serializable {
    public static class Item implements Serializable {
        public int id;
        public String name;
    }
    /**
     * -1 matches none of the listed statuses, which all lie from 2 to 16, so it marks an unset
     * status.
     */
    public int state = -1;// 工单状态，2-保存中，3-已开单，5-派工中，6-返工，8-竣工，9-已结算，13-车间派工，14-施工中，16-撤销估价
    public int id;// 工单id
    public String tenant_sn;// 工单sn
    public int car_condition_id;// 车况检测单id
    /**
     * The same -1 default marks an unset check sheet state.
     */
    public int car_condition_state = -1;// 车况检测单状态
    public CustomerCarInfo customer_car;// 车辆信息
    public List<CustomProjectItem> item_custom_list;// 工单内定制项目
    public List<ExtraProjectItem> item_extra_list;// 工单项目列表
    public List<ProjectItem> item_maintenance_list;// 工单项目列表
    public String maintenance_name;// 维修技师
    public String qc_name;// 质检师傅
    public String qc_assign_name;// 指派质检师傅
    public String receiver_name;// 接收人
    public List<Item> item_list;// item_list
    public int dispatch_time;// 派工时间，时间戳
    public int qc_dispatch_time;// 质检时间，时间戳
    public int pay;// 工单节余，单位为分
    public int cost;// 工单金额，单位为分，默认为0
    public int latest_time;// 工单状态变更时间，时间戳
    public int maintenance_state = 0;// 车辆是否施工当前高亮的环节，是着电工的时候一定是在返工环节（maintenance_state为2）
}

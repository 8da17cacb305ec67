/*
 * Serializable repair item on a ticket, carrying its work state, hours, price in cents, payment
 * type and discount. A copy method updates one item from another.
 */
package com.lanrovia.interfaces.saas.struct;

import java.io.Serializable;

public class ProjectItem implements Serializable {
    public int id;// 维修项目的ID
    public int state;// 维修项目状态，0-未接单（计划中），1-未领料、2-接单中，3-已完成，4-已竣工，建单后默认为状态0，后续通过接单来改变状态。存在如下状态流转：
    // 0->2(通过车辆工时接单功能)
    // 2->1(通过车辆领料完成功能，后台处理)
    // 2->3(通过最后一个车辆预检查项通过【竣工】或【下一环节】处理)
    // 3->2(通过项目竣工单【竣工撤回】或【下一环节撤回】)
    // 3->1(通过项目竣工单【下一环节】)
    // 1->3(通过最后一个车辆预检查项通过【竣工】)
    // 3->4(通过项目竣工单【竣工发料】)
    // 4->2(通过项目竣工单【竣工发料撤回】)
    public float time_cost;// 维修项目所需工时，精确到0.1h，定时器/休眠时为0
    public int cost;// 维修项目收费金额，单位为分
    public String name;// 维修项目的名称
    public int maintenance_state;// 车辆维修环节状态，0-未施工，1-一次施工，2-一次质检，待返工，3-一次质检，显示【下一环节】，4-二次施工，5-二次质检，待返工，6-二次质检，显示【下一环节】，7-其它，后台关联，约定实时更新，默认为7，车辆未定义维修环节
    public String business_type_name;// 业务类型名称，目前有定时器、休眠、钣喷
    public int pay_type;// 支付类型，1-客户自费， 2-理赔，默认为1
    public int discount;// 优惠折扣，默认为100

    public int item_id;// 关联的车辆维修项目在项目列表的索引，默认为0，表示未关联对应维修项目
    /**
     * Defaults pay_type to self-paid 1, discount to 100 and item_id to 0 (not linked); other
     * fields keep their Java defaults.
     */
    public ProjectItem(){
        pay_type = 1;
        discount = 100;
        item_id = 0;
    }

    /**
     * Does nothing for null. Otherwise it overwrites eight fields but keeps this object's id and
     * item_id, so the item stays linked as before.
     */
    public void setProjectItem(ProjectItem item){
        if(item == null){
            return;
        }
        this.state = item.state;
        this.time_cost = item.time_cost;
        this.cost = item.cost;
        this.name = item.name;
        this.maintenance_state = item.maintenance_state;
        this.business_type_name = item.business_type_name;
        this.pay_type = item.pay_type;
        this.discount = item.discount;
    }
}

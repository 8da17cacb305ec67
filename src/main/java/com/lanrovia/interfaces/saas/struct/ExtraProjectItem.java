/*
 * Project item with a usage count, created fresh with count 1 or copied from a plain ProjectItem.
 */
package com.lanrovia.interfaces.saas.struct;

public class ExtraProjectItem extends ProjectItem{
    public int count;// 工单维修项目总数量，单位为次

    public ExtraProjectItem(){
        count = 1;
    }
    /**
     * Copies all ten ProjectItem fields, including id and item_id, and leaves count at 1.
     */
    public static ExtraProjectItem cloneProjectItem(ProjectItem item){
        ExtraProjectItem extraItem = new ExtraProjectItem();
        extraItem.id = item.id;
        extraItem.state = item.state;
        extraItem.time_cost = item.time_cost;
        extraItem.cost = item.cost;
        extraItem.name = item.name;
        extraItem.maintenance_state = item.maintenance_state;
        extraItem.business_type_name = item.business_type_name;
        extraItem.pay_type = item.pay_type;
        extraItem.discount = item.discount;
        extraItem.item_id = item.item_id;
        return extraItem;
    }

    /**
     * Copies the base fields except id and item_id, then copies count.
     */
    public void setProjectItem(ExtraProjectItem item){
        super.setProjectItem(item);
        this.count = item.count;
    }
}

/*
 * Describes one check item of a car condition sheet, created empty or from a template sub item,
 * and reports whether it is marked abnormal.
 */
package com.lanrovia.interfaces.saas.struct;

public class CarConditionDetailSubListItem {
    public int id;// 车况检查单子部分项id，如果为-1说明为新增的未保存过的检查项
    public String sub_item_name;// 车况检查单子部分项名称
    public String check_guidance;// 车况检查单子部分项检查指南
    public int state;// 车况检查单子部分项异常状态：0-未检查，1-正常，2-异常；默认为0
    public int tag;// sub_check_item_tag_id，车况检查单子部分项常规标签id，0-为该项无标签；
    public String abnormal_remark;// 车况检查单子部分项异常描述

    /**
     * Marks the new item as unsaved with id -1 and unchecked with state 0, copying only the name
     * and guidance. tag stays 0, abnormal_remark stays empty from the constructor, and the
     * argument must be non-null.
     */
    public static CarConditionDetailSubListItem carConditionTemplateAdapter(CarConditionTemplateSubItemInfo item){
        CarConditionDetailSubListItem detailListItem = new CarConditionDetailSubListItem();
        detailListItem.id = -1;
        detailListItem.sub_item_name = item.sub_item_name;
        detailListItem.check_guidance = item.check_guidance;
        detailListItem.state = 0;
        return detailListItem;
    }

    public CarConditionDetailSubListItem(){
        super();
        sub_item_name = "";
        check_guidance = "";
        abnormal_remark = "";
    }

    /**
     * True only for state 2; unchecked (0) and normal (1) both return false.
     */
    public boolean isAbnormal(){
        return this.state == 2;
    }
}

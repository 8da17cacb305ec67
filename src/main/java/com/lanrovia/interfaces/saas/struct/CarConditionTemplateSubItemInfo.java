/*
 * One template check item. The constructor fills name and check_guidance but leaves sub_item_name
 * null, and sub_item_name is the field the detail adapter copies.
 */
package com.lanrovia.interfaces.saas.struct;

public class CarConditionTemplateSubItemInfo {
    public int template_id;// 车况检查单模板部分项名所属模板id
    public String name;// 车况检查单模板部分项名称
    public String sub_item_name;// 车况检查单模板部分项名称
    public String check_guidance;// 车况检查单模板部分项检查指南

    public CarConditionTemplateSubItemInfo(){
        name = "";
        check_guidance = "";
    }
}

/*
 * One template section; sub_item_list starts null, and the detail section adapter treats null like
 * an empty list.
 */
package com.lanrovia.interfaces.saas.struct;

import java.util.List;

public class CarConditionTemplateInfo {
    public String name;// 模板名称
    public List<CarConditionTemplateSubItemInfo> sub_item_list;// 模板部分项名称列表

    public CarConditionTemplateInfo(){
        name = "";
    }
}

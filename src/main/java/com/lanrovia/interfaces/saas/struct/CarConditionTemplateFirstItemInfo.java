/*
 * Groups a template's id and name with its list of sections, which stays null until assigned.
 */
package com.lanrovia.interfaces.saas.struct;

import java.util.List;

public class CarConditionTemplateFirstItemInfo {
    public int id;// 模板id，0-用于展示第一个默认模板，其余为正常模板id
    public String name;// 模板名称
    public List<CarConditionTemplateInfo> item_list;// 模板部分信息列表，id：1-手续&钥匙检查，2-车辆外观检查，3-发动机&舱室检查，4-底盘系统检查，5-其它检查

    public CarConditionTemplateFirstItemInfo(){
        id = 0;
    }
}

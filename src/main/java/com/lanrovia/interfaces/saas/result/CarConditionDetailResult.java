/*
 * Car condition check detail: check metadata, suggestion texts, the customer car, and two lists of
 * conditions and checked items.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.CarCondition;
import com.lanrovia.interfaces.saas.struct.CarConditionDetailListItem;
import com.lanrovia.interfaces.saas.struct.CustomerCarInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 车况详情接口
 */
public class CarConditionDetailResult implements Serializable {
    public int id = 0;
    public int state = 0; // 检查状态：2-已完成
    public int check_template_id;
    public String check_template_name;
    public int mileage = 0; // 里程数
    public int check_time;
    public String check_name = ""; // 检查人
    public String car_vin = ""; // 车辆vin码
    public String description = ""; // 描述
    public String suggestion_explanation = ""; // 维修建议
    public String repairs_suggestion = ""; // 维修计划建议
    public String ingredient_suggestion = ""; // 配件采购建议

    public CustomerCarInfo customer_car;

    /**
     * check_template_name and the two lists have no defaults, so they are null until filled,
     * unlike the empty-string text fields.
     */
    public List<CarCondition> car_condition_list; // 车况列表

    public List<CarConditionDetailListItem> item_list; // 车况检查项目列表

    /**
     * Only state 2 counts as finished, so the default 0 and any other state return false.
     */
    public boolean isFinishState() {
        return state == 2;
    }
}

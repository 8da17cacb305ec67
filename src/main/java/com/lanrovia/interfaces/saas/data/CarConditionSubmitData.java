package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;
import com.lanrovia.interfaces.saas.struct.CarConditionDetailListItem;

import java.util.List;

public class CarConditionSubmitData extends BaseData
{
    public int id = 0;
    public int mileage ;
    public String car_vin = "";
    public String suggestion_explanation = "";
    public String repairs_suggestion = "";
    public String ingredient_suggestion = "";
    /**
     * item_list has no default, so it stays null until assigned; mileage and check_template_id
     * stay 0 if unset.
     */
    public List<CarConditionDetailListItem> item_list ;
    public int check_template_id;
    /*
        item_list: array类型
ID			int		支付配件项目ID
status		int		0等待处理，1已处理，3建议更换
set_value   string  5.5优化参数
remark		string	备注
image_list	array	患处图片
*/
}

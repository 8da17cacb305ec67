/*
 * Serializable car and owner record that also builds display strings: model text with a fallback,
 * a customer type label, a formatted creation time, and a shortened owner name paired with the
 * mobile.
 */
package com.lanrovia.interfaces.saas.struct;

import android.text.TextUtils;

import com.lanrovia.interfaces.saas.CommonUtils;

import java.io.Serializable;

public class CustomerCarInfo implements Serializable {
    public int id;// customer_car表自增的id
    public String car_number;// 车牌号码
    public String car_vin;// 车架编号
    public int is_special_car_number = 0;// 是否是临时车牌
    public String creator_name;// 车创建人姓名
    public int car_brand_id = 0;// 车品牌id
    public int car_platform_id = 0;// 车平台id
    public int car_type_id = 0;// 车型号id
    public int creator_time;// 车创建时间
    public int ticket_count = 0;// 车关联的工单数量
    public String car_string;// 车绑定品牌/平台/型号信息
    public String custome_name;// 车客户姓名
    public String custome_mobile;// 车客户手机号
    public int custome_type;// 车客户类型，0-空类型，1-个人，2-单位

    public int appointment_id = 0;

    /**
     * TextUtils.isEmpty treats null and "" alike, so both get the fallback text.
     */
    public String getCarString(){
        if(TextUtils.isEmpty(car_string)){
            return "暂无车型信息";
        }
        else{
            return car_string;
        }
    }

    /**
     * Only types 1 and 2 have labels; 0 and any other value return the unknown label.
     */
    public String getCustomerTypeDescription(){
        String type = "未知";
        if(custome_type == 1){
            type = "个人";
        }
        else if(custome_type == 2){
            type = "单位";
        }
        return type;
    }

    /**
     * Hands creator_time to CommonUtils.formatTime unchanged.
     */
    public String getTimeDescription(){
        return CommonUtils.formatTime(creator_time);
    }

    /**
     * Names of up to 6 characters are kept as they are. Longer ones are cut to the first 6 plus
     * "...", so an 8-character name becomes 9 characters. custome_name must be non-null.
     */
    public String getCustomName(){
        String name = custome_name;
        if(name.length() > 6){
            name = custome_name.substring(0, 6) + "...";
        }
        return name;
    }

    /**
     * Applies the same 6-character cut, then joins name and mobile with " · "; a null or empty
     * mobile is replaced by the no-mobile text.
     */
    public String getUserInfoDescription(){
        String description;
        String name = custome_name;
        if(name.length() > 6){
            name = custome_name.substring(0, 6) + "...";
        }
        if(!TextUtils.isEmpty(custome_mobile)){
            description = name + " · " + custome_mobile;
        }
        else{
            description = name + " · 暂无手机号";
        }
        return description;
    }
}

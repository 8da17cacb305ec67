package com.lanrovia.interfaces.JHB.data;

import com.lanrovia.interfaces.data.BaseData;

import java.util.List;

public class CarOrderCreateData extends BaseData{

    /**
     * Held as a digit string such as "2", not as an int.
     */
    public String cost_channel; //支付渠道 1:兑换码 2:微信 3:支付宝 4:1688
    public String car_vin; //车辆VIN 不带空格,填写国产汽车VIN码代表已实名或者未实名均可
    /**
     * Starts null, so create the list before adding items.
     */
    public List<FuncItem> func_list; //功能列表

    public static class FuncItem {
        public Integer func_id; //功能ID
        public Integer func_detail_id; //功能详细ID
    }
}

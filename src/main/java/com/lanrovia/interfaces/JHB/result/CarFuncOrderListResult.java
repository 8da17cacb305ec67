/*
 * Holds a total count and a list of order items; the list starts empty, so it is null only if
 * reassigned.
 */
package com.lanrovia.interfaces.JHB.result;

import java.util.ArrayList;

public class CarFuncOrderListResult {
    public int total;
    public ArrayList<OrderListItemBean> list = new ArrayList<>();

    public static class OrderListItemBean {
        public int order_id; // 订单ID
        public String order_sn;  // 订单编号
        public int func_id;  // 功能ID
        public String func_name; // 功能名称
        public String car_vin; // 使用车辆vin
        public int func_used_state; // 功能使用状态：1未使用，2使用中，3已使用

    }
}

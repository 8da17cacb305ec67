/*
 * Holds one order_sn string plus the inherited language field.
 */
package com.lanrovia.interfaces.data;

public class CheckPayOrderData extends BaseData {
    public String order_sn; // 订单编号
}

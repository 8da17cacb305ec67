/*
 * Serializable workshop ticket summary with a car and an item list. state starts at -1, outside
 * the listed statuses, and item_list stays null until filled; the nested Item defaults id to 0 and
 * name to empty.
 */
package com.lanrovia.interfaces.saas.struct;

import java.io.Serializable;
import java.util.List;

public class WorkShopTicket implements Serializable{
    public int state = -1;// 工单状态，2-保存中，3-已开单，5-派工中，6-返工，8-竣工，9-已结算，13-车间派工，14-施工中，16-撤销估价
    public int id;// 工单id
    public String tenant_sn;// 工单sn
    public List<Item> item_list;
    public CustomerCarInfo customer_car;
    public int latest_time;// 工单状态变更时间，时间戳
    public static class Item implements Serializable{
        public int id = 0;
        public String name = "";
    }
}

/*
 * Serializable custom project bound to a ticket; the constructor sets all four fields, so name and
 * item_name start empty and cost, in cents, starts at 0.
 */
package com.lanrovia.interfaces.saas.struct;

import java.io.Serializable;

public class CustomProjectItem implements Serializable {
    public String name;// 工单绑定的定制项目名称
    public int cost;// 金额，单位为分
    public int id;// customer_plan表中的ID
    public String item_name;// customer_plan表中的维修项目，为项目id组成的字符串

    public CustomProjectItem(){
        name = "";
        cost = 0;
        id = 0;
        item_name = "";
    }
}

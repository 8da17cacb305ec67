/*
 * Holds a String order_id and a nullable Integer total_cost.
 */
package com.lanrovia.interfaces.JHB.result;

public class CarOrderCreateResult {

    public String order_id;
    public Integer total_cost;
}

/*
 * Serializable holder of an int use_car_number and an order_sn string.
 */
package com.lanrovia.interfaces.JHB.result;

import java.io.Serializable;

public class WriteOffObdRights implements Serializable {
    public int use_car_number;
    public String order_sn;
}

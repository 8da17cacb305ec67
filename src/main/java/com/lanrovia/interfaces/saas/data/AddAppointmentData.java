/*
 * Request body for creating an appointment: the customer car id, chosen items (empty by default),
 * the arrival time and a mobile number.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

import java.util.ArrayList;
import java.util.List;

public class AddAppointmentData extends BaseData
{
    public int customer_car_id;
    public List<String> item_list = new ArrayList<>();
    public String arrival_time;
    public String mobile;
}

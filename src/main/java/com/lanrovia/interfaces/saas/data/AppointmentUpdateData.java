/*
 * Update request changing an appointment's arrival time; the id defaults to -1.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class AppointmentUpdateData extends BaseData
{
    public int appointment_id = -1;
    public String arrival_time = "";
}

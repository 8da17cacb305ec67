/*
 * Request setting the appointment window as start and end time strings.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class AppointmentSetTimeData extends BaseData
{
    public String appointment_start_time;
    public String appointment_end_time;
}

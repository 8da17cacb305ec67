/*
 * Request naming the appointment to receive; the no-argument constructor leaves appointment_id at
 * -1 until it is set.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class AppointmentReceivingData extends BaseData
{
    public int appointment_id = -1;

    public AppointmentReceivingData()
    {

    }

    public AppointmentReceivingData(int appointment_id)
    {
        this.appointment_id = appointment_id;
    }
}

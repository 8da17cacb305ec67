/*
 * Request for one appointment's details, built only with the appointment id.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class AppointmentInfoData extends BaseData
{
    public int appointment_id = -1;

    public AppointmentInfoData(int appointment_id)
    {
        this.appointment_id = appointment_id;
    }
}

/*
 * Cancel request; appointment_id defaults to -1 and remark to empty.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class AppointmentCancelData extends BaseData
{
    public int appointment_id = -1;
    public String remark = "";
}

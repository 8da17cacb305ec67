/*
 * Flattens an AppointmentInfoResult into a plain appointment record, copying it field by field
 * through the static factory getAppointmentInfo.
 */
package com.lanrovia.interfaces.saas.struct;

import com.lanrovia.interfaces.saas.result.AppointmentInfoResult;

public class AppointmentInfo {
    public int id = 0;
    public String item_string = "";
    public long arrival_time;
    public int state;
    public long create_time;
    public String mobile;
    public int ticket_id;
    public String cancel_remark;
    public CustomerCarInfo customer_car;

    /**
     * Builds a new instance and copies every field from the result, so the argument must be
     * non-null. customer_car is shared by reference, so changes to that car object show up in both
     * records.
     */
    public static AppointmentInfo getAppointmentInfo(AppointmentInfoResult appointment){
        AppointmentInfo item = new AppointmentInfo();
        item.id = appointment.id;
        item.item_string = appointment.item_string;
        item.arrival_time = appointment.arrival_time;
        item.state = appointment.state;
        item.create_time = appointment.create_time;
        item.mobile = appointment.mobile;
        item.ticket_id = appointment.ticket_id;
        item.cancel_remark = appointment.cancel_remark;
        item.customer_car = appointment.customer_car;
        return item;
    }
}

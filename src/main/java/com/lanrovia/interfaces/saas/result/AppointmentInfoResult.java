/*
 * Appointment detail with its customer car, state, linked ticket id and cancel remark.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.CustomerCarInfo;

/**
 * 预约详情
 */
public class AppointmentInfoResult {
    public int id = -1;
    public int source_type;
    public int arrival_time;
    public int create_time;
    public int state = 0;
    public int ticket_id;
    public String mobile = "";
    public String item_string = "";

    public String cancel_remark = "";

    public CustomerCarInfo customer_car;

    /**
     * Source type 2 yields the web-page label; any other value, including the default 0, yields
     * the app workbench label.
     */
    public String getAppointmentSource() {
        return source_type == 2 ? "网页" : "APP工作台";
    }
}

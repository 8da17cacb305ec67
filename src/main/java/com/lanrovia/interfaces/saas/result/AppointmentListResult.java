/*
 * One page of appointments with two status counts; the list itself has no default and is null
 * until set.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.AppointmentInfo;

import java.util.List;

public class AppointmentListResult {
    public int not_received_count = 0; // 未作单预约单数量
    public int received_count = 0; // 已作单预约单数量
    public List<AppointmentInfo> list;
}

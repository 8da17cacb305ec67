/*
 * Appointment configuration: business hours default to empty strings, while the date and item
 * lists stay null until filled.
 */
package com.lanrovia.interfaces.saas.result;

import java.util.List;

/**
 * 预约配置接口，预约单的配置信息
 */
public class AppointmentConfigInfoResult {
    public String appointment_start_time = ""; // 营业开始时间
    public String appointment_end_time = ""; // 营业结束时间
    public List<String> sample_date; // 样本日期
    public List<String> item_list; // 备选项目集合
}

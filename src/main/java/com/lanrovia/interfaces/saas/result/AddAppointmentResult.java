/*
 * Result of saving an appointment time, returning the appointment id.
 */
package com.lanrovia.interfaces.saas.result;

/**
 * 保存预约时间结果
 */
public class AddAppointmentResult {
    public int appointment_id = 1;
}

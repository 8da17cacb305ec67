/*
 * Whether a customer car has an unsettled ticket, with the latest ticket id; has_open is carried
 * as an int.
 */
package com.lanrovia.interfaces.saas.result;

/**
 * 查询客户车辆是否有未结算工单的结果
 */
public class CustomerCarCheckOpenResult {
    public int has_open;
    public int latest_ticket_id;
}

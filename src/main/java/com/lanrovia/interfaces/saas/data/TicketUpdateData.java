/*
 * Update request carrying every field of the add request plus the id of the ticket to change.
 */
package com.lanrovia.interfaces.saas.data;

/**
 * 服务工单，修改工单接口
 */
public class TicketUpdateData extends TicketAddData {
    public int id;
}

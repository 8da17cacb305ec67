/*
 * Request body naming the ticket to void by its id, given through the constructor.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

/**
 * 服务工单，作废工单接口
 */
public class TicketCancelData extends BaseData {
    public int id;

    public TicketCancelData(int id) {
        this.id = id;
    }
}

/*
 * Request body that sends a message for one ticket, identified by the id given to the constructor.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

/**
 * 工单发送消息接口
 */
public class TicketOfferData extends BaseData {
    public int id;

    public TicketOfferData(int id) {
        this.id = id;
    }
}

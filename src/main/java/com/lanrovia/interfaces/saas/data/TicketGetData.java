/*
 * Request body asking for one ticket's details by id, set through the constructor.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

/**
 * 服务工单详情接口
 */
public class TicketGetData extends BaseData {
    public int id;

    public TicketGetData(int id) {
        this.id = id;
    }
}

/*
 * Request body approving a ticket's construction; ticket_id stays 1 until the caller sets it.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

/**
 * 施工工单，通过接口
 */
public class WorkshopPassData extends BaseData {
    public int ticket_id = 1;
}

/*
 * Request body marking one ticket's construction complete; the constructor overwrites the default
 * ticket_id.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

/**
 * 施工工单，完工接口
 */
public class WorkshopCompleteData extends BaseData {
    public int ticket_id = 1;

    public WorkshopCompleteData(int ticket_id) {
        this.ticket_id = ticket_id;
    }
}

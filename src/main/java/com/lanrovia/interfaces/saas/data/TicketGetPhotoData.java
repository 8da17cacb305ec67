/*
 * Request body asking for one ticket's attached photos by id, set through the constructor.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

/**
 * 工单附图详情接口
 */
public class TicketGetPhotoData extends BaseData {
    public int id;

    public TicketGetPhotoData(int id) {
        this.id = id;
    }
}

/*
 * Page and type filter for the construction ticket list; both are supplied through the only
 * constructor.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

/**
 * 施工工单，分页列表接口
 */
public class WorkshopListData extends BaseData {
    public int page = 1;
    public int type = 1;

    public WorkshopListData(int page, int type) {
        this.page = page;
        this.type = type;
    }
}

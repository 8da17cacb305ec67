/*
 * Request body for one page of service tickets; the only constructor replaces both defaults, so
 * callers pass -1 themselves to skip the car filter.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

/**
 * 服务工单，分页列表接口
 */
public class TicketListData extends BaseData {
    public int page = 1; // 分页，默认第1页
    public int customer_car_id = -1; // 车辆ID，-1表示不需要区分车辆

    public TicketListData(int page, int customer_car_id) {
        this.page = page;
        this.customer_car_id = customer_car_id;
    }
}

/*
 * Request body for creating a service ticket: the car, the post-order action, two text notes and
 * items split across three typed lists; TicketUpdateData inherits all of it.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.saas.struct.CustomProjectItem;
import com.lanrovia.interfaces.saas.struct.ExtraProjectItem;
import com.lanrovia.interfaces.saas.struct.ProjectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务工单，新增工单接口
 */
public class TicketAddData {
    public int customer_car_id; // 需要服务的车辆ID
    public int action; // 成单后执行的动作
    public String remark; // 工单备注
    public String description; // 工单描述

    /**
     * The item lists start empty rather than null, so callers can add to them directly.
     */
    public List<ProjectItem> item_maintenance_list = new ArrayList<>(); // 养护项目列表
    public List<ExtraProjectItem> item_extra_list = new ArrayList<>(); // 服务项目列表
    public List<CustomProjectItem> item_custom_list = new ArrayList<>(); // 自定义项目列表

    public int appointment_id = 0; // 预约单ID
}

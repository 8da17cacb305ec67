/*
 * Serializable holder for a ticket's repair items and extra items; both lists are created empty,
 * so they are non-null after construction.
 */
package com.lanrovia.interfaces.saas.struct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectList implements Serializable {
    public List<ProjectItem> projectItemList;// 当前工单内包含的车辆维修项目信息
    public List<ExtraProjectItem> extraItemList;// 当前工单内包含的车辆维修项目信息

    public ProjectList(){
        projectItemList = new ArrayList<>();
        extraItemList = new ArrayList<>();
    }
}

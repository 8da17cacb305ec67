/*
 * Serializable page of ticket project items with a total count; the list is null until set.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.ProjectItem;

import java.io.Serializable;
import java.util.List;

/**
 * 工单项目列表
 */
public class ItemListResult implements Serializable {
    public int total = 0;
    public List<ProjectItem> list;
}

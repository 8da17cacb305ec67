/*
 * Initial workbench data for opening tickets: a state code and a company list.
 */
package com.lanrovia.interfaces.saas.result;

import com.lanrovia.interfaces.saas.struct.Company;

import java.util.List;

/**
 * 工作台开单初始化查询数据
 */
public class WorkStatusResult {
    public int state = 0;
    public List<Company> list;
}

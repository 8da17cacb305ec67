package com.lanrovia.interfaces.saas.data;

public class StaffPositionSubListData
{
    public int page = 1;
    /**
     * page counts from 1, so the first page is 1.
     */
    public StaffPositionSubListData(int page)
    {
        this.page = page;
    }
}
//参数   	数据类型		备注
//        page	int		分页
/**
 * "params":{
 "page":1
 }
 */

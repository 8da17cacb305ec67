package com.lanrovia.interfaces.saas.data;

/**
 * Both fields start at empty or 0 until the position is set.
 */
public class StaffUpdatePositionSubData
{
    public String name = "";
    public int id = 0;
}
/*
参数	数据类型		备注
ID	int		职位ID
name	string		名称

*/

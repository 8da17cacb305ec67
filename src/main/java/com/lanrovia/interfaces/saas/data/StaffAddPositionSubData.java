package com.lanrovia.interfaces.saas.data;

/**
 * Only a name is sent when creating a position.
 */
public class StaffAddPositionSubData
{
    public String name = "";
}
/*
参数	数据类型		备注
name	string		名称

*/

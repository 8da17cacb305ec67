package com.lanrovia.interfaces.saas.data;

public class ItemAddData
{
    public String name;
    public int cost;
    /**
     * time_cost is a float, so fractional work hours are allowed.
     */
    public float time_cost;
    public int type = 0;
    public String business_type_name = "";
}
/*
name		string	项目名称
cost		int		价格
time_cost	float	工时
type		int		0车辆维修项目 1车主期望更该项目
business_type_name	string	商务类型名称
*/

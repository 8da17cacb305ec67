package com.lanrovia.interfaces.saas.data;

public class ItemUpdateData extends ItemAddData
{
    /**
     * id stays 0 until set; every other field comes from ItemAddData.
     */
    public int id = 0;
}
/*
ID			int		项目ID
name		string	项目名称
cost		int		价格
time_cost	float	工时
type		int		0车辆维修项目 1车主期望更该项目
business_type_name	string	商务类型名称*/

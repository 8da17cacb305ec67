package com.lanrovia.interfaces.saas.data;

/**
 * Inherits the add fields and adds the id of the staff member.
 */
public class StaffUpdateData extends StaffAddData
{
    public int id;
}
/*
 ID ID
 mobile	string	 手机号
 position_sub_id int		职位 1客户接待  2车检手  3维修师 4质检员 5授权师
 name string 姓名
 

 */

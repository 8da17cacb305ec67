package com.lanrovia.interfaces.saas.data;

public class StaffAddData
{
    public String mobile;
    /**
     * position_sub_id runs from 1 to 5, per the position list below.
     */
    public int position_sub_id;
    public String name;
    public String number_sn;
}
/*

    mobile	string	 手机号
    position_sub_id int		职位 1客户接待  2车检手  3维修师 4质检员 5授权师
    name string 姓名
	number_sn	string	工号

*/

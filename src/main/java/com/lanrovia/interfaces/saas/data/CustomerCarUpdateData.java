package com.lanrovia.interfaces.saas.data;

/**
 * Inherits every add field and adds the id of the car to update.
 */
public class CustomerCarUpdateData extends CustomerCarAddData
{
    public int id;
}
/*
id		int		车辆ID
custome_name	string	顾客名称
custome_mobile	string	顾客手机
is_special_car_number	int		是否特殊车牌 1是 0否
car_number		string	车牌号
car_brand_id	int		车牌品牌ID
car_platform_id	int		车系ID
car_type_id		int		车款ID
car_vin			string	VIN码
custome_type	int		1经销商 2个人 3门店 4 4s店

*/

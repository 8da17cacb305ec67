package com.lanrovia.interfaces.saas.data;

/**
 params : {
 custome_name:姓名
 custome_mobile:电话
 is_special_car_number:是否是特殊车牌
 car_number:车牌号
 car_brand_id:车牌品牌ID
 car_platform_id:车系ID
 car_type_id:车款ID
 car_vin:vin码,
 custome_type: 1 = 经销商 ,2 个人,3 = 门店 4= 4s店
 }
 */
public class CustomerCarAddData
{
    /**
     * Keep the custome_ spelling; it matches the parameter names in the note above.
     */
    public String custome_name;
    public String custome_mobile;
    public int is_special_car_number;
    public String car_number;
    public int car_brand_id;
    public int car_platform_id;
    public int car_type_id;
    public String car_vin;
    public int custome_type;
}

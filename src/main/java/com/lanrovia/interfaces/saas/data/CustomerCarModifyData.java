/*
 * Customer-car edit body; unlike CustomerCarAddData, custome_type is a string here, and the class
 * does not extend BaseData.
 */
package com.lanrovia.interfaces.saas.data;

public class CustomerCarModifyData
{
    public int id;
    public String custome_name;
    public String custome_mobile;
    public String custome_type;
    public String car_number;
    public int car_brand_id;
    public int car_platform_id;
    public int car_type_id;
    public String car_vin;
}

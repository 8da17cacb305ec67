/*
 * Holds descriptive details of one vehicle as nine public string fields and prints them all
 * through toString; no other logic works on them.
 */
package com.lanrovia.interfaces.info.pad;

public class CarInfo {
       /**
        * Each field starts as an empty string rather than null, so a field that is never assigned
        * still reads as "".
        */
       public String car_brand_name = "";
       public String car_platform_name = "";
       public String style_name = "";
       public String production_year = "";
       public String displacement = "";
       public String market_month = "";
       public String model_year = "";
       public String series_name = "";
       public String chassis_code = "";

       @Override
       public String toString() {
           // Each value is wrapped in single quotes, so an empty field prints as '' and a field
           // later set to null prints as 'null'.
           return "CarInfo{" +
                   "car_brand_name='" + car_brand_name + '\'' +
                   ", car_platform_name='" + car_platform_name + '\'' +
                   ", style_name='" + style_name + '\'' +
                   ", production_year='" + production_year + '\'' +
                   ", displacement='" + displacement + '\'' +
                   ", market_month='" + market_month + '\'' +
                   ", model_year='" + model_year + '\'' +
                   ", series_name='" + series_name + '\'' +
                   ", chassis_code='" + chassis_code + '\'' +
                   '}';
       }
}

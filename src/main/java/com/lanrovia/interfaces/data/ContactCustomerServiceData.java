/*
 * Collects vehicle, function and problem-description fields. Every String field defaults to empty
 * and the image list to an empty ArrayList, so nothing starts null. The class is Serializable
 * while BaseData is not, so Java deserialization reruns the BaseData constructor and recomputes
 * language instead of restoring it.
 */
package com.lanrovia.interfaces.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactCustomerServiceData extends BaseData implements Serializable {
    public String cid = "";                 // 标识ID
    public String car_vin = "";             // 车辆VIN 不带空格
    public String brand_id = "";            // 车系ID
    public String car_platform_id = "";     // 车平台ID
    public String func_group_id = "";       // 功能组ID
    public String func_group_name = "";     // 功能组名称
    public String func_id = "";             // 功能ID
    public String func_name = "";           // 功能名称
    public String sub_func_id = "";         // 车平台的具体功能ID
    public String sub_func_name = "";       // 车平台的具体功能名称
    /**
     * Kept as a String, so a priority is stored as text such as "2" rather than a number.
     */
    public String priority = "";            // 优先级 1低 2中 3高
    public String car_platform_name = "";   // 车品牌名称（标签中展示的内容）
    public String description_remark = "";  // 问题描述 限制200字以内
    /**
     * Created here, so callers can add URLs directly without first making a list.
     */
    public List<String> description_image = new ArrayList<>(); // 受损零件图片URL(文件上传的地址)
    public String obd_id = "";                // 车平台数据类型id

    @Override
    public String toString() {
        // Lists every declared field except the inherited language; the image list prints in
        // ArrayList form, e.g. [a, b].
        return "ContactCustomerServiceData{" +
                "cid='" + cid + '\'' +
                ", car_vin='" + car_vin + '\'' +
                ", brand_id='" + brand_id + '\'' +
                ", car_platform_id='" + car_platform_id + '\'' +
                ", func_group_id='" + func_group_id + '\'' +
                ", func_group_name='" + func_group_name + '\'' +
                ", func_id='" + func_id + '\'' +
                ", func_name='" + func_name + '\'' +
                ", sub_func_id='" + sub_func_id + '\'' +
                ", sub_func_name='" + sub_func_name + '\'' +
                ", priority='" + priority + '\'' +
                ", car_platform_name='" + car_platform_name + '\'' +
                ", description_remark='" + description_remark + '\'' +
                ", description_image=" + description_image +
                ", obd_id='" + obd_id + '\'' +
                '}';
    }
}

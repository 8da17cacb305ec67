/*
 * Reports a third-party function check. It holds function ids, a use state, vehicle and device
 * ids, the tool id with its list of tool functions, and brand, platform and chassis info. String
 * ids without defaults start null, while the tool id, brand, platform and chassis fields start
 * empty.
 */
package com.lanrovia.interfaces.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadRecordsData extends BaseData {

    /**
     * 对应三方功能id
     */
    public String func_id;

    /**
     * 功能点使用状态: 1=不可用,2=可用,3=车机不支持,4=线束不支持,5=车型不支持,6=检测是否支持失败
     */
    public Integer use_state;

    /**
     * VIN码
     */
    public String car_vin;

    /**
     * Obd设备id
     */
    public String obd_id;

    /**
     * 对应功能id
     */
    public String func_logic_id;

    /**
     * 车机设备id
     */
    public String body_id;

    /**
     * 三方工具id
     */
    public String third_app_id = "";

    /**
     * 三方工具功能列表
     */
    public List<ThirdFunctionData> third_func_list = new ArrayList<>();

    /**
     * 车机品牌
     */
    public String brand_id = "";

    /**
     * 车型平台
     */
    public String car_platform_name = "";

    /**
     * 车型平台类型
     */
    public String car_platform_style = "";


    /**
     * 车机标识
     */
    public String chassis_code = "";

    /**
     * Prints every field except car_platform_style and chassis_code. The tool list prints through
     * ThirdFunctionData.toString, e.g. third_func_list=[ThirdFunctionData{third_func_id=0,
     * third_func_name=''}] for one default entry.
     */
    @Override
    public String toString() {
        return "UploadRecordsData{" +
                "func_id='" + func_id + '\'' +
                ", use_state=" + use_state +
                ", car_vin='" + car_vin + '\'' +
                ", obd_id='" + obd_id + '\'' +
                ", func_logic_id='" + func_logic_id + '\'' +
                ", body_id='" + body_id + '\'' +
                ", third_app_id='" + third_app_id + '\'' +
                ", third_func_list=" + third_func_list +
                ", brand_id='" + brand_id + '\'' +
                ", car_platform_name='" + car_platform_name + '\'' +
                '}';
    }

    /**
     * Describes one tool function. projectTag starts at -2 and is left out of toString.
     */
    public static class ThirdFunctionData implements Serializable {
        /**
         * 三方工具功能id
         */
        public Integer third_func_id = 0;

        /**
         * 三方工具功能名称
         */
        public String third_func_name = "";

        /**
         * 车型、功能项目tag
         */
        public int projectTag = -2;

        /**
         * Prints only the id and the name.
         */
        @Override
        public String toString() {
            return "ThirdFunctionData{" +
                    "third_func_id=" + third_func_id +
                    ", third_func_name='" + third_func_name + '\'' +
                    '}';
        }
    }
}

/*
 * Response shapes for plate-number and VIN recognition, each wrapping request metadata and a list
 * of recognized values held in small nested item classes.
 */
package com.lanrovia.interfaces.saas.face;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆识别返回模型
 */
public class FaceModel {

    /**
     * 指定车辆车牌号识别接口
     */
    public static class SsGetCarNumberResponse {
        /**
         * image_id alone has no default, so it is null when unset while the other strings read as
         * empty.
         */
        public String image_id;
        public String request_id = ""; // 请求id，每个请求的唯一标识
        public long time_used = 0; // 算法耗时
        public String error_message = ""; // 出错返回时，描述信息
        public List<LicensePlate> results = new ArrayList<>(); // 车牌识别结果列表
    }

    public static class LicensePlate {
        public String license_plate_number = ""; // 车牌号
    }

    /**
     * 指定车辆VIN码识别接口
     */
    public static class SsGetCarVinResponse {
        public String image_id;
        public String request_id = ""; // 请求id，每个请求的唯一标识
        public long time_used = 0; // 算法耗时
        public String error_message = ""; // 出错返回时，描述信息
        /**
         * Named result here but results in the plate response, so code reading both must use the
         * matching field name.
         */
        public List<CarVin> result = new ArrayList<>(); // VIN码识别结果列表
    }

    public static class CarVin {
        public String value = ""; // VIN码
    }
}

/*
 * Carries a list of Evaluation entries. Only the outer object extends BaseData, so there is one
 * language field for the whole list and none per entry. evaluation_array is null until a list is
 * assigned.
 */
package com.lanrovia.interfaces.data;

import java.util.List;

public class AppFunctionEvaluationData extends BaseData{

    public List<Evaluation> evaluation_array; // 评价数组

    /**
     * Entry filled by chaining setters, each of which assigns one field and returns this; e.g. new
     * Evaluation().setLevel(5).setCid("7").setFunc_id("3") sets three fields and leaves the rest
     * null or 0.
     */
    public static class Evaluation {
        /**
         * setLevel does no range check, and an unset level stays 0.
         */
        public int level; // 得分（1-5）
        public String remark; // 备注 取消评分传空
        public String cid; // 车辆ID
        public String func_group_id; // 功能组ID
        public String func_id; // 功能ID
        public String obd_id; // OBD_ID
        public String car_vin; // 车辆VIN
        public String diag_records_id; // 诊断记录ID
        public String third_app_records_id; // 第3方系统记录ID
        /**
         * An int rather than a String, so an unset value is 0 instead of null.
         */
        public int third_func_id; // 第3方功能ID

        public Evaluation setLevel(int level) {
            this.level = level;
            return this;
        }

        public Evaluation setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public Evaluation setCar_vin(String car_vin) {
            this.car_vin = car_vin;
            return this;
        }

        public Evaluation setCid(String cid) {
            this.cid = cid;
            return this;
        }

        public Evaluation setDiag_records_id(String diag_records_id) {
            this.diag_records_id = diag_records_id;
            return this;
        }

        public Evaluation setFunc_group_id(String func_group_id) {
            this.func_group_id = func_group_id;
            return this;
        }

        public Evaluation setFunc_id(String func_id) {
            this.func_id = func_id;
            return this;
        }

        public Evaluation setObd_id(String obd_id) {
            this.obd_id = obd_id;
            return this;
        }

        public Evaluation setThird_app_records_id(String third_app_records_id) {
            this.third_app_records_id = third_app_records_id;
            return this;
        }

        public Evaluation setThird_func_id(int third_func_id) {
            this.third_func_id = third_func_id;
            return this;
        }
    }



}

/*
 * One diagnosis finding with chainable setters for code and description; mileage, is_existed and
 * type keep their defaults unless assigned directly.
 */
package com.lanrovia.interfaces.info;

public class DiagnosisReportDetailsInfo {
    public String error_code = "";
    public String description = "";
    public int mileage = 0;
    public int is_existed = 1;// 1 存在 0 不存在
    public String type = "信息";

    /**
     * Returns this so calls can chain, as in new
     * DiagnosisReportDetailsInfo().setErrorCode(c).setDescription(d).
     */
    public DiagnosisReportDetailsInfo setErrorCode(String error_code) {
        this.error_code = error_code;
        return this;
    }

    public DiagnosisReportDetailsInfo setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Quotes the string fields but not mileage or is_existed; a fresh instance prints
     * error_code='' and mileage=0.
     */
    @Override
    public String toString() {
        return "DiagnosisReportDetailsInfo{" +
                "error_code='" + error_code + '\'' +
                ", description='" + description + '\'' +
                ", mileage=" + mileage +
                ", is_existed=" + is_existed +
                ", type='" + type + '\'' +
                '}';
    }
}

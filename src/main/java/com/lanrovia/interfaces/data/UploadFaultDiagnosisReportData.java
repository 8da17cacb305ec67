/*
 * Binds a diagnosis record id to a list of report entries and renders both as text.
 */
package com.lanrovia.interfaces.data;

import com.lanrovia.interfaces.info.DiagnosisReportInfo;

import java.util.ArrayList;
import java.util.List;

public class UploadFaultDiagnosisReportData {

    /**
     * 诊断功能使用记录id
     */
    public String diag_records_id = "";

    /**
     * 诊断报告数据
     */
    public List<DiagnosisReportInfo> diagnosis_report = new ArrayList<>();

    /**
     * Assigns a fresh empty list, so a new instance begins with no entries.
     */
    public UploadFaultDiagnosisReportData() {
        diagnosis_report = new ArrayList<>();
    }

    /**
     * Concatenates each entry's toString with no separator. An empty list gives "", so toString
     * shows diagnosis_report= followed by nothing.
     */
    private String toStringDiagnosisReport() {
        String result = "";
        for (DiagnosisReportInfo report : diagnosis_report) {
            result = result + report.toString();
        }
        return result;
    }

    @Override
    public String toString() {
        return "UploadFaultDiagnosisReportData{" +
                "diag_records_id='" + diag_records_id + '\'' +
                ", diagnosis_report=" + toStringDiagnosisReport() +
                '}';
    }
}

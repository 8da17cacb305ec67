/*
 * Ties a public-testing record id, null by default, to a list of report entries that starts empty.
 */
package com.lanrovia.interfaces.data;

import com.lanrovia.interfaces.info.DiagnosisReportInfo;

import java.util.ArrayList;
import java.util.List;

public class UploadPublicFaultDiagnosisReportData {

    /**
     * 诊断功能使用记录id
     */
    public String public_testing_func_records_id;

    /**
     * 诊断报告数据
     */
    public List<DiagnosisReportInfo> diagnosis_report = new ArrayList<>();
}

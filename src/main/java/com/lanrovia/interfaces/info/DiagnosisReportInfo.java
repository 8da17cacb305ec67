/*
 * Groups findings under one module name; details starts as an empty list, so addDetails works at
 * once, and toString nests the text of each detail.
 */
package com.lanrovia.interfaces.info;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisReportInfo {
    public String module_name = "";
    public List<DiagnosisReportDetailsInfo> details = new ArrayList<>();

    /**
     * Appends in call order, and nulls and duplicates are accepted.
     */
    public void addDetails(DiagnosisReportDetailsInfo detailsInfo) {
        details.add(detailsInfo);
    }

    public DiagnosisReportInfo setModuleName(String moduleName) {
        module_name = moduleName;
        return this;
    }

    /**
     * Joins the toString of each detail with no separator; an empty list yields "", which makes
     * toString end in "details=}".
     */
    private String toStringDetails() {
        String result = "";
        for (DiagnosisReportDetailsInfo reportDetailsInfo : details) {
            result = result + reportDetailsInfo.toString();
        }
        return result;
    }

    @Override
    public String toString() {
        return "DiagnosisReportInfo{" +
                "module_name='" + module_name + '\'' +
                ", details=" + toStringDetails() +
                '}';
    }
}

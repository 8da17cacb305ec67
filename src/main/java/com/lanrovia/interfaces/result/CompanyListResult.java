/*
 * Holds the list of companies, null until assigned, with an explicit no-argument constructor.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.info.CompanyInfo;

import java.util.List;

public class CompanyListResult {
    public List<CompanyInfo> company_list;

    public CompanyListResult() {
    }
}

/*
 * Result wrapper holding the list of CompanyFuncInfo entries.
 */
package com.lanrovia.interfaces.result.pad;

import com.lanrovia.interfaces.info.pad.CompanyFuncInfo;

import java.util.List;

public class GetFuncListResult
{
    public List<CompanyFuncInfo> company_func_list;
}

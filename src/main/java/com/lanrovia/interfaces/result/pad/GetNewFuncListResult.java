/*
 * Result wrapper holding a list of FuncInfo entries under company_func_list.
 */
package com.lanrovia.interfaces.result.pad;

import com.lanrovia.interfaces.info.pad.FuncInfo;

import java.util.List;

public class GetNewFuncListResult
{
    public List<FuncInfo> company_func_list;
}

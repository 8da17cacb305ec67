/*
 * Top of a DTC search result: a list of per-ECU entries.
 */
package com.lanrovia.interfaces.info;

import java.util.List;

public class SearchEctDtcParamsInfo {
    public List<SearchEcuDtcInfo> ecu_dtc_info_list;
}

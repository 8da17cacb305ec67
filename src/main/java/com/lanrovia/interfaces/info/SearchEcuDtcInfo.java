/*
 * One ECU name with its list of SearchDtcInfo entries.
 */
package com.lanrovia.interfaces.info;

import java.util.List;

public class SearchEcuDtcInfo {
    public String ecu_name;
    public List<SearchDtcInfo> dtc_info_list;
}

/*
 * Holds per-ECU fault code lists in a list that starts empty, so it is not null unless reassigned.
 */
package com.lanrovia.interfaces.info;

import java.util.ArrayList;
import java.util.List;

public class SearchFaultCodeInfoParamsInfo {
    public List<SearchFaultCodeInfoEcuInfo> ecu_dtc_list = new ArrayList<>();
}

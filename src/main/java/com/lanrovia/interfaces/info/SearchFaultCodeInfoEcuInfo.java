/*
 * ECU name with a DTC code list that starts empty, so codes can be added directly.
 */
package com.lanrovia.interfaces.info;

import java.util.ArrayList;
import java.util.List;

public class SearchFaultCodeInfoEcuInfo {
    public String ecu_name;
    public List<String> dtc_list = new ArrayList<>();
}

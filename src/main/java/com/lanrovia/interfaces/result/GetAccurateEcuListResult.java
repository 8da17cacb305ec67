/*
 * Holds the list of ECU identifier records, null until assigned.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.info.GetAccurateEcuInfo;

import java.util.List;

public class GetAccurateEcuListResult {
    public List<GetAccurateEcuInfo> ecu_identifier_list;
}

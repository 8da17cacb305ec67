/*
 * Holds a list of ECU DTC records, null until assigned.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.info.GetEcuDtcInfo;

import java.util.List;

public class GetEcuDtcResult {
    public List<GetEcuDtcInfo> ecu_list;
}

/*
 * Holds a list of ECU records that starts empty, so it can be iterated without a null check unless
 * replaced.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.info.GetEcuInfo;

import java.util.ArrayList;
import java.util.List;

public class GetEcuListResult {
    public List<GetEcuInfo> ecu_list = new ArrayList<>();
}

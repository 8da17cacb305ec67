/*
 * Holds a list of ECU records, null until assigned.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.info.EcuInfo;

import java.util.List;

public class GetCarEcuListResult {
    public List<EcuInfo> list ;
}

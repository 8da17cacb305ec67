/*
 * Holds a list of ECU data stream records, null until assigned.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.info.EcuDataStreamInfo;

import java.util.List;

public class GetCarEcuDataStreamListResult {
    public List<EcuDataStreamInfo> list;
}

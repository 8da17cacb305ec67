/*
 * Holds a string ECU id, an ECU version id and a DTC instruction.
 */
package com.lanrovia.interfaces.info;

public class GetEcuDtcInfo {
    public String ecu_id;
    public String ecu_version_id;
    public String dtc_instruction;
}

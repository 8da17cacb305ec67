/*
 * Holds an ECU identifier, name, and CAN, LIN and CAN-LIN addresses, all stored as strings, as the
 * trailing sample values show.
 */
package com.lanrovia.interfaces.info;

public class GetAccurateEcuInfo {
    public String ecu_identifier_id;// ": "7", // 识别ID
    public String ecu_name;// ": "PMD", // ECU名称
    public String can_send_address;// ": "4202", // can发数地址
    public String can_receive_address;// ": "4202", // can收数地址
    public String lin_address;// ": "", // lin总线地址
    public String can_lin_send_address;// ": "", // can-lin总线发数地址
    public String can_lin_receive_address;// ": "", // can-lin总线收数地址
}

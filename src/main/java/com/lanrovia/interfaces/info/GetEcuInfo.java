/*
 * ECU entry with string id, name, CAN, LIN and CAN-LIN addresses, protocol_type and script.
 */
package com.lanrovia.interfaces.info;

public class GetEcuInfo {
    public String ecu_id;
    public String name;
    public String can_send_address;
    public String can_receive_address;
    public String lin_address;
    public String can_lin_send_address;
    public String can_lin_receive_address;
    public String protocol_type;
    public String script;
}

package com.lanrovia.interfaces.info;

public class EcuVersionRequestResultInfo {
    public String can_send_address = "";// OBJECT, // can发数地址
    public String can_receive_address = "";// OBJECT, // can收数地址
    /**
     * Unlike the empty-string fields around them, the three lin addresses start null, so check
     * them before calling string methods.
     */
    public String lin_address;// OBJECT, // lin总线地址
    public String can_lin_send_address;// OBJECT, // can-lin总线发数地址
    public String can_lin_receive_address;// OBJECT, // can-lin总线收数地址
    public String diagnostic_identification = "";// OBJECT, // 诊断标识
    public String hardware_version = "";// OBJECT, // 硬件版本号
    public String hardware_part_number = "";// OBJECT, // 硬件零件号
    public String hardware_supplier = "";// OBJECT, // 硬件供应商
    public String software_version = "";// OBJECT, // 软件版本号
    public String software_part_number = "";// OBJECT, // 软件零件号
    public String software_supplier = "";// OBJECT, // 软件供应商
}

package com.car.lanrovia.module.funcEngine.faultCodeList

//ecu名称
//故障码
//状态码
//帮助信息
//是否冻结帧
//是否指引帧
//是否帮助帧

enum class FaultCodeKey(val key:String) {
    /**
     * These key strings must match the map keys passed to addRow.
     */
    ECU_NAME("ecu_name"),//故障ECU
    FAULT_CODE("fault_code"),//故障码
    STATE("state"),//状态
    EXPLAIN("explain"),//帮助信息
    CAN_FROZEN("can_frozen"),//冻结帧
    CAN_GUIDE("can_guide"),//指引帧
    CAN_HELP("can_help"),//帮助信息
}

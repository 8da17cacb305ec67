package com.talmedex.core.lua.job.type;

/**
 * Codes 1 to 17 with no gaps. Entries 14 to 17 use a different prefix but continue the same
 * sequence, so the next code is 18.
 */
public interface YSMercedesJobType {

    int YSMercedesReadVinJob = 1; // 读取VIN码
    int YSMercedesSetMaintanceJob = 2; // 设置保养
    int YSMercedesReadCodeDataJob = 3; // 读取编码数据
    int YSMercedesWriteCodeDataJob = 4; // 写入编码数据
    int YSMercedesClearDTCJob = 5; // 清除DTC
    int YSMercedesReadDTCJob = 6; // 读取DTC
    int YSMercedesECUHardresetJob = 7; // 硬重置ECU
    int YSMercedesReadPlatformJob = 8; // 读取平台信息
    int YSMercedesClearAllDTCJob = 9; // 清除全部DTC
    int YSMercedesSendCustomDatasJob = 10; // 发送自定义数据
    int YSMercedesUnlockECUJob = 11; // 解锁ECU
    int YSMercedesReadCodeDataFunctionJob = 12; // 读取编码功能
    int YSMercedesWriteCodeDataFunctionJob = 13; // 写入编码功能
    int YSBenzClearDTCFunctionJob = 14; // 清除故障码功能
    int YSBenzSendCustomCommandFunctionJob = 15; // 发送自定义命令功能
    int YSBenzReadECUsListFunctionJob = 16; // 读取ECU列表功能
    int YSBenzReadDTCFunctionJob = 17; // 读取DTC功能
}

/*
 * Eleven job codes, 1 to 11, as compile-time int constants. Each is unique here, but the same
 * numbers appear in the other job-code sets.
 */
package com.talmedex.core.lua.job.type;

public interface YSPorscheJobType {

    int YSPorscheReadVinJob = 1;
    int YSPorscheSetMaintanceJob = 2;
    int YSPorscheReadCodeDataJob = 3;
    int YSPorscheWriteCodeDataJob = 4;
    int YSPorscheClearDTCJob = 5;
    int YSPorscheReadDTCJob = 6;
    int YSPorscheECUHardresetJob = 7;
    int YSPorscheReadPlatformJob = 8;
    int YSPorscheUnlockECUJob = 9;
    int YSPorscheSendCustomDatasJob = 10;
    int YSPorscheSendCustomCommandFunctionJob = 11;
}

/*
 * Nineteen job codes, 1 to 19, each unique, as compile-time int constants. Callers compile the
 * values in, so changing one means rebuilding those callers.
 */
package com.talmedex.core.lua.job.type;

public interface YSVolkswagenJobType {

    int YSVolkswagenSendCustomDatasJob = 1;
    int YSVolkswagenUnlockECUJob = 2;
    int YSVolkswagenReadPlatformJob = 3;
    int YSVolkswagenECUHardresetJob = 4;
    int YSVolkswagenReadDTCJob = 5;
    int YSVolkswagenClearDTCJob = 6;
    int YSVolkswagenWriteActivateDataJob = 7;
    int YSVolkswagenWriteCodeDataJob = 8;
    int YSVolkswagenReadCodeDataJob = 9;
    int YSVolkswagenWriteMaintanceJob = 10;
    int YSVolkswagenReadMaintanceJob = 11;
    /**
     * Codes 12 to 19 are the names ending in FunctionJob, and they follow the plain jobs numbered
     * 1 to 11.
     */
    int YSVolkswagenReadVinFunctionJob = 12;
    int YSVolkswagenReadCodeDataFunctionJob = 13;
    int YSVolkswagenWriteCodeDataFunctionJob = 14;
    int YSVolkswagenClearDTCFunctionJob = 15;
    int YSVolkswagenSendCustomCommandFunctionJob = 16;
    int YSVolkswagenReadIGStateFunctionJob = 17;
    int YSVolkswagenReadTokenFunctionJob = 18;
    int YSVolkswagenRelieveTokenFunctionJob=19;
}

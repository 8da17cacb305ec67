/*
 * Gives each job an int code from 1 to 31, with no gaps or repeats. Interface constants are
 * compile-time constants, so callers compile the numbers in, and changing a value means rebuilding
 * those callers.
 */
package com.talmedex.core.lua.job.type;

public interface YSBMWJobType {

    int YSBMWReadVinJob = 1;
    int YSBMWReadFAJob = 2;
    int YSBMWReadECUJob = 3;
    int YSBMWTryReadECUJob = 4;
    int YSBMWClearDTCJob = 5;
    int YSBMWSyncMobileTimeJob = 6;
    int YSBMWModifyPhoneNumberJob = 7;
    int YSBMWReadEngineOilJob = 8;
    int YSBMWResetEngineOilJob = 9;
    int YSBMWSetVehicleCheckJob = 10;
    int YSBMWReadBrakePadJob = 11;
    int YSBMWSetFrontBrakePadJob = 12;
    int YSBMWSetBackBrakePadJob = 13;
    int YSBMWReadBrakeFluidJob = 14;
    int YSBMWSetBrakeFluidJob = 15;
    int YSBMWSetAnnualInspectionJob = 16;
    int YSBMWSetEXhaustCheckJob = 17;
    int YSBMWReadCafdJob = 18;
    int YSBMWReadSeedJob = 19;
    int YSBMWVerifySeedJob = 20;
    int YSBMWWriteCafdJob = 21;
    int YSBMWReadBlockConditionJob = 22;
    int YSBMWWriteFAJob = 23;
    int YSBMWReadCPSJob = 24;
    int YSBMWTestCanJob = 25;
    int YSBMWTestDoIPJob = 26;
    int YSBMWECUHardresetJob = 27;
    int YSBMWUploadExecutableFileJob = 28;
    int YSBMWTestFunctionJob = 29;
    /**
     * This is the highest code, 31, so a new job added after it would take 32 to keep every value
     * unique.
     */
    int YSBMWSendCustomDatasJob = 30;
    int YSBMWReadECUFunctionJob = 31;
}

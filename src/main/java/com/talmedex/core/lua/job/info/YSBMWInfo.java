/*
 * Maps a BMW job index from 1 to 31 to a job name and a companion name formed by adding "Back".
 * The constructor picks the pair with a switch and stores it through setInfo, and create is a
 * static shorthand for the constructor. An index outside 1 to 31 matches no case, so the pair set
 * by the YSJobInfo constructor, "base" and "baseBack", is kept.
 */
package com.talmedex.core.lua.job.info;

import com.talmedex.core.lua.job.base.YSJobInfo;

public class YSBMWInfo extends YSJobInfo {

    /**
     * The superclass constructor runs first, so each matching case overwrites the default pair.
     * For example, index 9 sets "BMWSetEngineOil" and "BMWSetEngineOilBack", while index 0 or 32
     * leaves "base" and "baseBack".
     */
    public YSBMWInfo(int i) {
        // The indexes run from 1 with no gaps, each case sets a distinct name, and every case ends
        // with break, so none falls through into the next. A new job needs a new case number, and
        // renumbering an existing case changes which name that index selects.
        switch (i) {
            case 1:
                setInfo("BMWReadVin", "BMWReadVinBack");
                break;
            case 2:
                setInfo("BMWReadFA", "BMWReadFABack");
                break;
            case 3:
                setInfo("BMWReadECU", "BMWReadECUBack");
                break;
            case 4:
                setInfo("BMWTryReadECUS", "BMWTryReadECUSBack");
                break;
            case 5:
                setInfo("BMWClearDTC", "BMWClearDTCBack");
                break;
            case 6:
                setInfo("BMWSyncMobileTime", "BMWSyncMobileTimeBack");
                break;
            case 7:
                setInfo("BMWSetPhone", "BMWSetPhoneBack");
                break;
            case 8:
                setInfo("BMWReadEngineOil", "BMWReadEngineOilBack");
                break;
            case 9:
                setInfo("BMWSetEngineOil", "BMWSetEngineOilBack");
                break;
            case 10:
                setInfo("BMWSetVehicleCheck", "BMWSetVehicleCheckBack");
                break;
            case 11:
                setInfo("BMWReadBrakePad", "BMWReadBrakePadBack");
                break;
            case 12:
                setInfo("BMWSetFrontBrakePad", "BMWSetFrontBrakePadBack");
                break;
            case 13:
                setInfo("BMWSetBackBrakePad", "BMWSetBackBrakePadBack");
                break;
            case 14:
                setInfo("BMWReadBrakeFluid", "BMWReadBrakeFluidBack");
                break;
            case 15:
                setInfo("BMWSetBrakeFluid", "BMWSetBrakeFluidBack");
                break;
            case 16:
                setInfo("BMWSetAnnualInspection", "BMWSetAnnualInspectionBack");
                break;
            case 17:
                setInfo("BMWSetExhaustCheck", "BMWSetExhaustCheckBack");
                break;
            case 18:
                setInfo("BMWReadCafd", "BMWReadCafdBack");
                break;
            case 19:
                setInfo("BMWReadSeed", "BMWReadSeedBack");
                break;
            case 20:
                setInfo("BMWVerifySeed", "BMWVerifySeedBack");
                break;
            case 21:
                setInfo("BMWWriteCafd", "BMWWriteCafdBack");
                break;
            case 22:
                setInfo("BMWReadCondition", "BMWReadConditionBack");
                break;
            case 23:
                setInfo("BMWWriteFA", "BMWWriteFABack");
                break;
            case 24:
                setInfo("BMWReadCPS", "BMWReadCPSBack");
                break;
            case 25:
                setInfo("BMWTestCan", "BMWTestCanBack");
                break;
            case 26:
                setInfo("BMWTestDoIP", "BMWTestDoIPBack");
                break;
            case 27:
                setInfo("BMWECUHardreset", "BMWECUHardresetBack");
                break;
            case 28:
                setInfo("BMWUploadExecutable", "BMWUploadExecutableBack");
                break;
            case 29:
                setInfo("BMWTestFunction", "BMWTestFunctionBack");
                break;
            case 30:
                setInfo("BMWSendCustomDatas", "BMWSendCustomDatasBack");
                break;
            case 31:
                setInfo("BMWReadECUFunction", "BMWReadECUFunctionBack");
                break;
        }
    }

    /**
     * Gives the same result as calling the constructor. Each call builds a new instance, so
     * changing name or back on one does not affect the others.
     */
    public static YSBMWInfo create(int index) {
        return new YSBMWInfo(index);
    }

}

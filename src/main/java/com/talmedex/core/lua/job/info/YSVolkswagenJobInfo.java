/*
 * Maps a Volkswagen job index from 1 to 19 to a job name and a second name, both stored through
 * setInfo. The second name is spelled out as a literal in each case rather than derived from the
 * first, so the two must be kept in step by hand when editing. An index with no case keeps the
 * "base" and "baseBack" defaults from YSJobInfo.
 */
package com.talmedex.core.lua.job.info;

import com.talmedex.core.lua.job.base.YSJobInfo;

public class YSVolkswagenJobInfo extends YSJobInfo {

    /**
     * Runs after the YSJobInfo constructor has set the defaults, so a matching case overwrites
     * both names at once.
     */
    public YSVolkswagenJobInfo(int i) {
        // For example, index 11 sets "VolkswagenReadMaintance" and "VolkswagenReadMaintanceBack",
        // while index 0 or 20 matches no case and changes nothing.
        switch (i) {
            case 1:
                setInfo("VolkswagenSendCustomDatas", "VolkswagenSendCustomDatasBack");
                break;
            case 2:
                setInfo("VolkswagenUnlockECU", "VolkswagenUnlockECUBack");
                break;
            case 3:
                setInfo("VolkswagenReadPlatform", "VolkswagenReadPlatformBack");
                break;
            case 4:
                setInfo("VolkswagenECUHardreset", "VolkswagenECUHardresetBack");
                break;
            case 5:
                setInfo("VolkswagenReadDTC", "VolkswagenReadDTCBack");
                break;
            case 6:
                setInfo("VolkswagenClearDTC", "VolkswagenClearDTCBack");
                break;
            case 7:
                setInfo("VolkswagenWriteActivateData", "VolkswagenWriteActivateDataBack");
                break;
            case 8:
                setInfo("VolkswagenWriteCodeData", "VolkswagenWriteCodeDataBack");
                break;
            case 9:
                setInfo("VolkswagenReadCodeData", "VolkswagenReadCodeDataBack");
                break;
            case 10:
                setInfo("VolkswagenWriteMaintance", "VolkswagenWriteMaintanceBack");
                break;
            case 11:
                setInfo("VolkswagenReadMaintance", "VolkswagenReadMaintanceBack");
                break;
            case 12:
                setInfo("VolkswagenReadVinFunction", "VolkswagenReadVinFunctionBack");
                break;
            case 13:
                setInfo("VolkswagenReadCodeDataFunction", "VolkswagenReadCodeDataFunctionBack");
                break;
            case 14:
                setInfo("VolkswagenWriteCodeDataFunction", "VolkswagenWriteCodeDataFunctionBack");
                break;
            case 15:
                setInfo("VolkswagenClearDTCFunction", "VolkswagenClearDTCFunctionBack");
                break;
            case 16:
                setInfo("VolkswagenSendCustomCommandFunctionJob", "VolkswagenSendCustomCommandFunctionJobBack");
                break;
            case 17:
                setInfo("VolkswagenReadIGStateFunctionJob", "VolkswagenReadIGStateFunctionJobBack");
                break;
            case 18:
                setInfo("VolkswagenReadTokenFunctionJob","VolkswagenReadTokenFunctionBack");
                break;
            case 19:
                setInfo("VolkswagenRelieveFunctionJob","VolkswagenRelieveFunctionBack");
                break;

        }
    }

    /**
     * Same as the constructor. Each call returns a new instance, so a caller may change its fields
     * without affecting other jobs.
     */
    public static YSVolkswagenJobInfo create(int index) {
        return new YSVolkswagenJobInfo(index);
    }

}

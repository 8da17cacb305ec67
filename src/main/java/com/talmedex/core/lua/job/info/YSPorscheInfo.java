/*
 * Maps a Porsche job index from 1 to 11 to a job name and that name with "Back" appended, set
 * through setInfo in the constructor. An index with no case, such as 0 or 12, keeps the "base" and
 * "baseBack" defaults from YSJobInfo.
 */
package com.talmedex.core.lua.job.info;

import com.talmedex.core.lua.job.base.YSJobInfo;

public class YSPorscheInfo extends YSJobInfo {

    public YSPorscheInfo(int i) {
        // Each case breaks after setting its pair. For example, index 7 selects
        // "PorscheECUHardreset" and "PorscheECUHardresetBack".
        switch (i) {
            case 1:
                setInfo("PorscheReadVinFunction", "PorscheReadVinFunctionBack");
                break;
            case 2:
                setInfo("PorscheSetMaintance", "PorscheSetMaintanceBack");
                break;
            case 3:
                setInfo("PorscheReadCodeDataFunction", "PorscheReadCodeDataFunctionBack");
                break;
            case 4:
                setInfo("PorscheWriteCodeDataFunction", "PorscheWriteCodeDataFunctionBack");
                break;
            case 5:
                setInfo("PorscheClearDTCFunction", "PorscheClearDTCFunctionBack");
                break;
            case 6:
                setInfo("PorscheReadDTC", "PorscheReadDTCBack");
                break;
            case 7:
                setInfo("PorscheECUHardreset", "PorscheECUHardresetBack");
                break;
            case 8:
                setInfo("PorscheReadPlatform", "PorscheReadPlatformBack");
                break;
            case 9:
                setInfo("PorscheUnlockECU", "PorscheUnlockECUBack");
                break;
            case 10:
                setInfo("PorscheSendCustomDatas", "PorscheSendCustomDatasBack");
                break;
            case 11:
                setInfo("PorscheSendCustomCommandFunctionJob", "PorscheSendCustomCommandFunctionJobBack");
                break;
        }
    }

    /**
     * A static shorthand for the constructor, returning a new instance per call.
     */
    public static YSPorscheInfo create(int index) {
        return new YSPorscheInfo(index);
    }
}

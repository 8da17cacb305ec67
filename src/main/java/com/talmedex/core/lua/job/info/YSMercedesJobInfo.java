/*
 * Maps a Mercedes job index from 1 to 17 to a job name and a second name, which is the first with
 * "Back" appended, stored through setInfo. Names in this table use either a "Mercedes" or a "Benz"
 * prefix, so the prefix cannot be derived from the index. An index outside 1 to 17 hits no case
 * and keeps the "base" and "baseBack" defaults from YSJobInfo.
 */
package com.talmedex.core.lua.job.info;

import com.talmedex.core.lua.job.base.YSJobInfo;

public class YSMercedesJobInfo extends YSJobInfo {

    /**
     * Each case ends with break, so exactly one pair is set for a matching index. For example,
     * index 7 gives "BenzECUResetFunctionJob" with "BenzECUResetFunctionJobBack", and index 12
     * gives "BenzReadCodeDataFunction" with its "Back" form.
     */
    public YSMercedesJobInfo(int i) {
        switch (i) {
            case 1:
                setInfo("BenzReadVinFunctionJob", "BenzReadVinFunctionJobBack");
                break;
            case 2:
                setInfo("MercedesSetMaintance", "MercedesSetMaintanceBack");
                break;
            case 3:
                setInfo("MercedesReadCodeData", "MercedesReadCodeDataBack");
                break;
            case 4:
                setInfo("MercedesWriteCodeData", "MercedesWriteCodeDataBack");
                break;
            case 5:
                setInfo("MercedesClearDTC", "MercedesClearDTCBack");
                break;
            case 6:
                setInfo("MercedesReadDTC", "MercedesReadDTCBack");
                break;
            case 7:
                setInfo("BenzECUResetFunctionJob", "BenzECUResetFunctionJobBack");
                break;
            case 8:
                setInfo("MercedesReadPlatform", "MercedesReadPlatformBack");
                break;
            case 9:
                setInfo("MercedesClearAllDTC", "MercedesClearAllDTCBack");
                break;
            case 10:
                setInfo("MercedesSendCustomDatas", "MercedesSendCustomDatasBack");
                break;
            case 11:
                setInfo("MercedesUnLockECU", "MercedesUnLockECUBack");
                break;
            case 12:
                setInfo("BenzReadCodeDataFunction","BenzReadCodeDataFunctionBack");
                break;
            case 13:
                setInfo("BenzWriteCodeDataFunction","BenzWriteCodeDataFunctionBack");
                break;
            case 14:
                setInfo("BenzClearDTCFunctionJob","BenzClearDTCFunctionJobBack");
                break;
            case 15:
                setInfo("BenzSendCustomCommandFunctionJob","BenzSendCustomCommandFunctionJobBack");
                break;
            case 16:
                setInfo("BenzReadECUsListFunctionJob","BenzReadECUsListFunctionJobBack");
                break;
            case 17:
                setInfo("BenzReadDTCFunctionJob","BenzReadDTCFunctionJobBack");
                break;
        }
    }

    /**
     * Equivalent to the constructor, returning a new instance on every call.
     */
    public static YSMercedesJobInfo create(int index) {
        return new YSMercedesJobInfo(index);
    }

}

/*
 * Maps a JLR job index from 1 to 4 to a job name and the same name with "Back" added. Any other
 * index keeps the default "base" pair.
 */
package com.talmedex.core.lua.job.info;

import com.talmedex.core.lua.job.base.YSJobInfo;

public class YSJLRJobInfo extends YSJobInfo {
    public YSJLRJobInfo(int index) {
        // For example, index 3 gives "JLRWriteCodeDataFunction" and
        // "JLRWriteCodeDataFunctionBack".
        switch (index) {
            case 1:
                setInfo("JLRReadVinFunction", "JLRReadVinFunctionBack");
                break;
            case 2:
                setInfo("JLRReadCodeDataFunction", "JLRReadCodeDataFunctionBack");
                break;
            case 3:
                setInfo("JLRWriteCodeDataFunction", "JLRWriteCodeDataFunctionBack");
                break;
            case 4:
                setInfo("JLRClearDTCFunction", "JLRClearDTCFunctionBack");
                break;
        }
    }

    public static YSJLRJobInfo create(int index) {
        return new YSJLRJobInfo(index);
    }
}

/*
 * Four job codes, 1 to 4, as compile-time int constants.
 */
package com.talmedex.core.lua.job.type;

public interface YSJLRJobType {

    int JLRReadVinFunction = 1;
    int JLRReadCodeDataFunction = 2;
    int JLRWriteCodeDataFunction = 3;
    int JLRClearDTCFunction = 4;
}

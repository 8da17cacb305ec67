/*
 * Three job codes, 1 to 3, as compile-time int constants.
 */
package com.talmedex.core.lua.job.type;

public interface YSTeslaJobType {

    int YSTeslaReadVinJob = 1;
    int YSTeslaReadDataById = 2;
    int YSTeslaReadDataSpecial = 3;
}

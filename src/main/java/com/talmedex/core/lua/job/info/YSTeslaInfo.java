/*
 * Maps a Tesla job index from 1 to 3 to a job name and that name plus "Back". For example, index 2
 * gives "TeslaReadDataById", and any unmatched index keeps the "base" defaults.
 */
package com.talmedex.core.lua.job.info;

import com.talmedex.core.lua.job.base.YSJobInfo;

public class YSTeslaInfo extends YSJobInfo {

    public YSTeslaInfo(int i) {
        switch (i) {
            case 1:
                setInfo("TeslaReadVin", "TeslaReadVinBack");
                break;
            case 2:
                setInfo("TeslaReadDataById", "TeslaReadDataByIdBack");
                break;
            case 3:
                setInfo("TeslaReadDataSpecial", "TeslaReadDataSpecialBack");
                break;
        }
    }

    public static YSTeslaInfo create(int index) {
        return new YSTeslaInfo(index);
    }

}

/*
 * Builds job info from any given name, with the second name being that name plus "Back", so "X"
 * gives "XBack".
 */
package com.talmedex.core.lua.job.info;

import com.talmedex.core.lua.job.base.YSJobInfo;

public class YSSpecialJobInfo extends YSJobInfo {
    public YSSpecialJobInfo(String jobName) {
        setInfo(jobName, jobName + "Back");
    }

    public static YSSpecialJobInfo create(String jobName) {
        return new YSSpecialJobInfo(jobName);
    }
}

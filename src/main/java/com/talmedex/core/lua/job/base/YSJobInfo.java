/*
 * Holds a job's name and its paired second name. The defaults are "base" and "baseBack" until
 * setInfo overwrites both together.
 */
package com.talmedex.core.lua.job.base;

import java.io.Serializable;

public class YSJobInfo implements Serializable {

    public String name = "";
    public String back = "";

    public YSJobInfo() {
        setInfo("base", "baseBack");
    }

    public void setInfo(String jn, String gbn) {
        name = jn;
        back = gbn;
    }
}

/*
 * Error fields for YSJob results, where success means errCode equals zero.
 */
package com.talmedex.core.lua.job.base;

import java.io.Serializable;

public class YSJobResult implements Serializable {
    public Integer errCode = 0;
    public String errMsg = "";
    public String errType = "";

    public boolean isSuccess() {
        return (errCode == 0);
    }
}

/*
 * An empty serializable base that bounds the param type of YSJob.
 */
package com.talmedex.core.lua.job.base;

import java.io.Serializable;

public class YSJobParam implements Serializable {
}

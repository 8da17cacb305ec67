/*
 * An empty serializable base that bounds the param type of YSBaseFunctionJob.
 */
package com.talmedex.core.lua.job.base;

import java.io.Serializable;

public class YSBaseFunctionJobParam implements Serializable {
}

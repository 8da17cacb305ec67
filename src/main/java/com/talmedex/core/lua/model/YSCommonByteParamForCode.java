/*
 * Three int fields, index, mask and value, each defaulting to 0.
 */
package com.talmedex.core.lua.model;

import java.io.Serializable;

public class YSCommonByteParamForCode implements Serializable {
    public int index = 0;
    public int mask = 0;
    public int value = 0;
}

/*
 * Groups byte parameters under a string id; params starts as an empty list, not null.
 */
package com.talmedex.core.lua.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YSCommonBlockParamForCode implements Serializable {
    public String id = "";
    public List<YSCommonByteParamForCode> params = new ArrayList();
}

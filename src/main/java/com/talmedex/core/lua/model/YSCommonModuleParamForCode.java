/*
 * Module record with an int id, address strings, a security int and string-keyed blocks, empty by
 * default.
 */
package com.talmedex.core.lua.model;

import java.io.Serializable;
import java.util.HashMap;

public class YSCommonModuleParamForCode implements Serializable {
    public int id = 0;
    public String sendAddr = "";
    public String recievedAddr = "";
    public int securityAcc = 0;
    public HashMap<String, YSCommonBlockParamForCode> blocks = new HashMap();
}

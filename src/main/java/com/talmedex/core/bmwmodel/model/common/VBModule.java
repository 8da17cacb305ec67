/*
 * Mutable record for one module: send and receive addresses, a list of function ids, a numeric id,
 * two string-to-string maps and a security flag that starts false.
 */
package com.talmedex.core.bmwmodel.model.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VBModule {
    public String sendAddr ="";
    public String receiveAddr="";
    public List<String> functionIds = new ArrayList();
    public int moduleId = 0;
    public HashMap<String,String> functionResultDic = new HashMap<>();
    public HashMap<String,String> functionContentDic = new HashMap<>();
    public boolean security = false;

}

/*
 * Sends a brand id, default 0, with fault codes grouped in a map from string keys to lists of
 * codes.
 */
package com.lanrovia.interfaces.data;

import java.util.HashMap;
import java.util.List;

public class YSGetFaultCodeListParam extends BaseData{

    /**
     * 品牌id
     */
    public Integer car_brand_id = 0;

    /***
     * 传入的故障码
     */
    public HashMap<String,List<String>> dtc = new HashMap<>();


}

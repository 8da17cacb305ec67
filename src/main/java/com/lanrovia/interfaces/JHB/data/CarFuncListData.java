/*
 * Holds two integer ID lists that start empty, so callers can add to them directly, plus a car_vin
 * and the defaults project_tag 2 and sort_type 1.
 */
package com.lanrovia.interfaces.JHB.data;

import com.lanrovia.interfaces.data.BaseData;

import java.util.ArrayList;
import java.util.List;

public class CarFuncListData  extends BaseData {

    public List<Integer> func_type_id = new ArrayList<>();
    public List<Integer> car_platform_id = new ArrayList<>();
    public String car_vin ;
    public int project_tag = 2;
    public int sort_type = 1;
}

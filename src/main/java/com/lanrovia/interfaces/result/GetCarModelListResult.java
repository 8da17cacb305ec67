/*
 * Holds an int type and a list of strings that starts empty rather than null.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.data.BaseData;

import java.util.ArrayList;
import java.util.List;

public class GetCarModelListResult extends BaseData {
    public int type;
    public List<String> list = new ArrayList<>();
}

/*
 * Describes one diagnostic function, with text lines and detail entries, and builds the
 * OperationData used to start it.
 */
package com.lanrovia.interfaces.info.pad;

import com.lanrovia.interfaces.data.OperationData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FuncInfo implements Serializable {
    public String func_group_id;
    public String func_id;
    public String func_logic_id;
    public List<String> desc = new ArrayList<>();
    public String sub_func_id;
    public String sub_func_name;
    public String sub_func_summary;

    public String func_name;
    public List<FuncDetail> func_detail_list = new ArrayList<>();

    public OperationData generateOperationData() {
        // Copies the group, function and logic ids and body_id into a new OperationData, sets
        // fromWhere to "Diagnosis" and isPad to true; no other field of this object is carried
        // over.
        OperationData operationData = new OperationData();
        operationData.functionGroupId = func_group_id;
        operationData.functionId = func_id;
        operationData.functionLogicId = func_logic_id;
        operationData.fromWhere = "Diagnosis";
        operationData.isPad = true;
        operationData.bodyId = body_id;

        return operationData;
    }

    /**
     * Starts as "", so generateOperationData passes an empty body id rather than null when none
     * was set.
     */
    public String body_id = "";

    /**
     * One detail entry; its id is an int, unlike the string ids of the outer class.
     */
    public static class FuncDetail implements Serializable {
        public String name;
        public String remark;
        public String logic_name;
        public int id;
    }

}

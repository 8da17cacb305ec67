/*
 * Serializable result of a staff selection; type starts at 0, which is none of the listed kinds 1
 * to 6, and staffList starts empty.
 */
package com.lanrovia.interfaces.saas.struct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectStaffResult implements Serializable {
    public int type;// 1-修改接收人，2-修改维修技师，3-修改质检（检查）员，4-修改牵车员，5-修改喷漆师傅，6-修改电工（通过员工岗位类型区分）
    public List<Staff> staffList;

    public SelectStaffResult(){
        type = 0;
        staffList = new ArrayList<>();
    }
}

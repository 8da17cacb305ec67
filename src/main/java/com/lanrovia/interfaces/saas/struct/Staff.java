/*
 * Serializable staff member with value equality, for comparing or deduplicating entries in
 * collections, plus a position-name label.
 */
package com.lanrovia.interfaces.saas.struct;

import java.io.Serializable;
import java.util.Objects;

public class Staff implements Serializable {
    public int id;// 员工id
    public String number_sn;// 工号
    public String name;// 员工姓名
    public String mobile;// 员工手机号
    public int position_sub_id;// 子岗位id
    public String position_sub_name;// 子岗位名称
    public int state;// 0-正在维修，1-暂停维修，2-离场，3-未维修，无穿透显示工单信息（跳转编辑），4-未维修，显示未添加维修人员
    public int assign_count;// 工单下的分配次数
    /**
     * Compares id, state, assign_count and four strings, with Objects.equals allowing nulls.
     * position_sub_id is not compared, and only objects of exactly the same class can be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Staff staff = (Staff) o;

        return id == staff.id &&
            state == staff.state &&
            assign_count == staff.assign_count &&
            Objects.equals(number_sn, staff.number_sn) &&
            Objects.equals(name, staff.name) &&
            Objects.equals(mobile, staff.mobile) &&
            Objects.equals(position_sub_name, staff.position_sub_name);
    }

    /**
     * String concatenation writes a null part as "null".
     */
    public String getDescription(){
        return position_sub_name + "-" + name;
    }

    /**
     * Hashes the same seven fields that equals compares, so equal staff give equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, number_sn, name, mobile, position_sub_name, state, assign_count);
    }
}

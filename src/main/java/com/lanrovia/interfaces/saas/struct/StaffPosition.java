/*
 * Serializable position with its staff count; the constructor zeroes the id and count and empties
 * the name.
 */
package com.lanrovia.interfaces.saas.struct;

import java.io.Serializable;

public class StaffPosition implements Serializable {
    public int id;// 岗位id
    public String name;// 岗位名称
    public int staff_count;// 岗位下员工数量
    public StaffPosition(){
        id = 0;
        name = "";
        staff_count = 0;
    }
}

/*
 * Holds uuid and name strings, both null until set.
 */
package com.lanrovia.interfaces.data;

public class ObdModifyData extends BaseData {

    public String uuid;  // OBD唯一ID
    public String name;  // OBD别名

}

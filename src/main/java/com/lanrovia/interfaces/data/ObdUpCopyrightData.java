/*
 * Holds a nullable Integer cid and a uuid string.
 */
package com.lanrovia.interfaces.data;

public class ObdUpCopyrightData  extends BaseData{
    public Integer cid;
    public String uuid;
}

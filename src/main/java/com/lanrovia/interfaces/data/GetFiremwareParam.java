/*
 * Holds a version string that starts empty rather than null.
 */
package com.lanrovia.interfaces.data;

public class GetFiremwareParam extends BaseData {
    public String version = "";//0:手动清除，不升级固件
}

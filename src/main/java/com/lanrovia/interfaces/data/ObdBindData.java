/*
 * Holds a cid that starts empty and a uuid that starts null.
 */
package com.lanrovia.interfaces.data;

public class ObdBindData extends BaseData {

    public String cid = ""; // 车辆ID
    public String uuid; // WIFI设备名称

}

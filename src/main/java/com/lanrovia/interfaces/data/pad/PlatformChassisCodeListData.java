/*
 * Holds one brand_id, kept as a String and null until assigned.
 */
package com.lanrovia.interfaces.data.pad;

import com.lanrovia.interfaces.data.BaseData;

public class PlatformChassisCodeListData extends BaseData {
    // 品牌ID
    public String brand_id;
}

/*
 * Holds a single third-party tool id, null until assigned.
 */
package com.lanrovia.interfaces.data;

public class ThirdToolUpLoadRecordsData extends BaseData {

    /**
     * 第三方工具id
     */
    public Integer third_id;
}

/*
 * Holds a report type code, device and function ids that default to zero, and an empty VIN.
 */
package com.lanrovia.interfaces.data;

public class ReportWithFuncUseData extends BaseData {

    /**
     * 1=续费,2=功能使用次数检测
     */
    public int type = 1;

    public int obd_id = 0;

    public int func_group_id = 0;

    public int func_id = 0;

    public int sub_func_id = 0;

    public String car_vin = "";
}

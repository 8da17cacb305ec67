/*
 * Holds six integer identifiers for a function-use check, each reading 0 until set.
 */
package com.lanrovia.interfaces.data.pad;

import com.lanrovia.interfaces.data.BaseData;

public class CheckFuncUseData extends BaseData {

    /** 接口CID **/
    public int cid;
    public int func_group_id;
    public int third_func_id;
    public int obd_uuid;
    public int func_id;
    public int chassis_code;
}

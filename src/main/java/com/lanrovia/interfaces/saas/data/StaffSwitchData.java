package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class StaffSwitchData extends BaseData
{
    public int id;
    public int state;

    /**
     * stuffId is stored in id; state 1 is active and 2 disabled.
     */
    public StaffSwitchData(int stuffId,int state)
    {
        this.id = stuffId;
        this.state = state;
    }
}
/**
 id	int		员工ID
 state	int		1正常	2禁用
 */

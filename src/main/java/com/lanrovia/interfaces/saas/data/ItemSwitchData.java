package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class ItemSwitchData extends BaseData
{
    public int id;
    public int state;

    /**
     * state is 1 to enable and 2 to disable, not 0 and 1.
     */
    public ItemSwitchData(int id, int state)
    {
        this.id = id;
        this.state = state;
    }
}
/**
 id			int
 state		int			1启用  2禁用
 */

/*
 * Request to switch the current role, carrying only the role id given at construction.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class RoleSwitchData extends BaseData
{
    public int role_id = -1;

    public RoleSwitchData(int role_id)
    {
        this.role_id = role_id;
    }
}
/*
role_id	int		角色id
*/

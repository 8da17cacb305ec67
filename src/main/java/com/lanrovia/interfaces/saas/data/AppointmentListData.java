/*
 * Paged appointment list request whose constructor sets both page and the maintenance type code
 * described in the trailing note.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class AppointmentListData extends BaseData
{
    public int page = 1;
    public int type = 0;
    public AppointmentListData(int page, int type)
    {
        this.page = page;
        this.type = type;
    }
}
/*
params:{
            page:1,
                    type:1      //保养类型1进店保养  2上门保养
        }*/

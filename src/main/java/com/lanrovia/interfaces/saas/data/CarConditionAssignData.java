/*
 * Request assigning staff, listed by integer id, to a car-condition ticket; ticket_id defaults to
 * 1.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

import java.util.ArrayList;
import java.util.List;

public class CarConditionAssignData extends BaseData
{
    public int ticket_id = 1;
    public List<Integer> staff_id_list = new ArrayList<>();
}
/*
params:{
        ticket_id:1,
    staff_id_list:array
        }

*/

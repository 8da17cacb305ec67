/*
 * Request that sets the appointment items as a list of strings, starting empty rather than null.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

import java.util.ArrayList;
import java.util.List;

public class AppointmentSetItemData extends BaseData
{
    public List<String> item_list = new ArrayList<>();
}
/*
params:
        {
        item_list: array
        }
*/

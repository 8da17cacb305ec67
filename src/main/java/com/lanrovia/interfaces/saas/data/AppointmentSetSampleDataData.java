/*
 * Request carrying a sample_date list of strings, which stays null until assigned.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

import java.util.List;

public class AppointmentSetSampleDataData extends BaseData
{
    public List<String> sample_date;
}
/*
params:{
        sample_date:array
        }

*/

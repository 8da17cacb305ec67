/*
 * Request for one car-condition record's details, identified by the id passed to the constructor.
 */
package com.lanrovia.interfaces.saas.data;

import com.lanrovia.interfaces.data.BaseData;

public class CarConditionDetailData extends BaseData
{
    public int id = 1;

    public CarConditionDetailData(int id){
        this.id = id;
    }
}
